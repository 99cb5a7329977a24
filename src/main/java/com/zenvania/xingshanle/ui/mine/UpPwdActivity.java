/*
 * Runs the change-password screen. onClick checks that both passwords are non-empty after
 * trimming, shows a progress dialog and passes the passwords to the UserModel presenter's upPwd.
 * When the presenter reports an HttpSuccessModel, onLoadComplete logs the user out locally by
 * clearing stored preferences and tearing down the activity stack. Other result types are ignored.
 */
package com.zenvania.xingshanle.ui.mine;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zenvania.xingshanle.common.Toast;
import com.zenvania.xingshanle.model.common.HttpSuccessModel;
import com.zenvania.xingshanle.model.common.ILoadPVListener;
import com.zenvania.xingshanle.model.index.UserModel;
import com.zenvania.xingshanle.ui.common.AppManager;
import com.zenvania.xingshanle.ui.common.BaseActivity;
import com.zenvania.xingshanle.ui.index.LoginActivity;
import com.zenvania.xingshanle.ui.index.MainActivity;
import com.zenvania.xingshanle.ui.utils.PreferencesUtil;

import xingshanle.juai.com.xingshanle.R;

public class UpPwdActivity extends BaseActivity implements ILoadPVListener {


    @InjectView(R.id.id_update_pwd_old_edtv)
    EditText mUpdatePwdOldEdtv;
    @InjectView(R.id.id_update_pwd_new_edtv)
    EditText mUpdatePwdNewEdtv;
    @InjectView(R.id.id_sub_btn)
    Button mSubBtn;

    private Context mContext;
    private UserModel mPresenter;
    private ProgressDialog myDialog;
    private String mOldpwd;
    private String mNewpwd;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_up_pwd);
        setTitle("修改密码");
        mContext = this;
        mPresenter = new UserModel(this, this);
    }


    @Override
    public void onLoadComplete(Object object) {
        if (object instanceof HttpSuccessModel) {
            Toast.show(mContext, "修改密码成功！");
            // The steps run in order: the login screen is launched, preferences are cleared, every
            // activity tracked by AppManager is finished, MainActivity is opened through
            // gotoActivity, and this activity finishes itself.
            startActivity(new Intent(mContext, LoginActivity.class));
            PreferencesUtil.clear(this);
            AppManager.getAppManager().finishAllActivity();
            gotoActivity(MainActivity.class);
            finish();
        }
    }

    @Override
    public void onLoadComplete(Object object, Class itemsClass) {

    }

    @OnClick({R.id.id_sub_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_sub_btn:
                mOldpwd = mUpdatePwdOldEdtv.getText().toString().trim();
                mNewpwd = mUpdatePwdNewEdtv.getText().toString().trim();
                // One shared message covers either box being empty, and no request is sent in that
                // case.
                if (mOldpwd.trim().equals("") || mNewpwd.trim().equals("")) {
                    Toast.show(mContext, "密码不能为空！");
                    return;
                } else {
                    // The dialog is shown before upPwd is called, so the user sees progress while
                    // the request runs.
                    myDialog = ProgressDialog.show(mContext, "正在获取数据..", "连接中,请稍后..", false, true);
                    mPresenter.upPwd(mContext, mOldpwd, mNewpwd);
                }
                break;
        }
    }
}
