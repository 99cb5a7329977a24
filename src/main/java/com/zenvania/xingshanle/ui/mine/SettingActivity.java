/*
 * Settings screen. On creation it reads the "islogin" preference to decide whether the exit button
 * is shown. Row taps open the profile, certification, security or about screens, with the profile
 * screen receiving the stored uid. The exit button asks for confirmation, then runs
 * PreferencesUtil.clear and closes this activity.
 */
package com.zenvania.xingshanle.ui.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zenvania.xingshanle.ui.common.BaseActivity;
import com.zenvania.xingshanle.ui.helper.HelperUserInfoActivity;
import com.zenvania.xingshanle.ui.utils.PreferencesUtil;
import com.zenvania.xingshanle.ui.widget.SweetAlert.SweetAlertDialog;

import xingshanle.juai.com.xingshanle.R;

public class SettingActivity extends BaseActivity {


    @InjectView(R.id.exit_btn)
    Button mExitBtn;
    @InjectView(R.id.personal)
    TextView personal;
    @InjectView(R.id.safety)
    TextView safety;
    @InjectView(R.id.about)
    TextView about;
    private Context mContext;
    private boolean isLogin = false;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        mContext = this;
        setContentView(R.layout.activity_setting);
        setTitle("设置");
        // The stored value is cast to Boolean, so it must have been saved as a boolean. When
        // nothing is stored, the default false applies and the exit button is hidden.
        isLogin = (Boolean) PreferencesUtil.get(this, "islogin", false);
        if (isLogin) {
            mExitBtn.setVisibility(View.VISIBLE);
        } else {
            mExitBtn.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.personal, R.id.renzheng, R.id.safety, R.id.about, R.id.exit_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            // The profile screen gets the uid preference under the key "uid". The value is an
            // empty string when none is stored.
            case R.id.personal:
                Bundle bundle = new Bundle();
                String uid = (String) PreferencesUtil.get(mContext, "uid", "");
                bundle.putString("uid", uid);
                gotoActivity(bundle, HelperUserInfoActivity.class);
                break;
            case R.id.renzheng:
                gotoActivity(RenzhengActivity.class);
                break;
            case R.id.safety:
                gotoActivity(SafetyActivity.class);
                break;
            case R.id.about:
                gotoActivity(AboutActivity.class);
                break;
            // This branch is reachable only when the button was made visible, that is when
            // "islogin" was true at creation.
            case R.id.exit_btn:
                exitLogin();
                break;
        }
    }

    /**
     * Cancel just dismisses the dialog. Confirm runs PreferencesUtil.clear on this activity,
     * dismisses the dialog, and finishes the activity. The preference call happens before finish,
     * so it completes while the activity is still alive.
     */
    private void exitLogin() {
        new SweetAlertDialog(this).setTitleText("退出登录").setContentText("您确定要退出登录吗？").setCancelText("取消").setConfirmText("确定").setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        }).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                PreferencesUtil.clear(SettingActivity.this);
                sweetAlertDialog.dismiss();
                finish();
            }
        }).show();
    }
}
