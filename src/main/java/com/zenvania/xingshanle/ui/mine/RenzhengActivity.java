/*
 * Certification screen for the disability and poor-student checks. onActivityCreate reads the
 * login flag once and asks UserModel for the user's info; the reply comes back in onLoadComplete,
 * which parses data.groupid, stores it as "identity" along with an "Attest" status, and shows,
 * labels or disables the two entries. A tap on either entry opens its certification form only when
 * the user is logged in, identity is "1" and Attest is "-1"; when logged out it shows a dialog
 * that leads to login, and in any other case it does nothing.
 */
package com.zenvania.xingshanle.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zenvania.xingshanle.model.common.ILoadPVListener;
import com.zenvania.xingshanle.model.index.UserModel;
import com.zenvania.xingshanle.ui.common.AppManager;
import com.zenvania.xingshanle.ui.common.BaseActivity;
import com.zenvania.xingshanle.ui.helper.AuthenticationActivity;
import com.zenvania.xingshanle.ui.helper.PoorStudentActivity;
import com.zenvania.xingshanle.ui.index.LoginActivity;
import com.zenvania.xingshanle.ui.utils.PreferencesUtil;
import com.zenvania.xingshanle.ui.widget.SweetAlert.SweetAlertDialog;
import com.socks.library.KLog;

import org.json.JSONException;
import org.json.JSONObject;

import xingshanle.juai.com.xingshanle.R;

public class RenzhengActivity extends BaseActivity implements ILoadPVListener {

    @InjectView(R.id.attest_cjr)
    TextView mTvCanJi;
    @InjectView(R.id.attest_poor_student)
    TextView mTvPoorStudent;
    @InjectView(R.id.rootView)
    View mRootView;

    /**
     * Read once in onActivityCreate; a login that happens while this screen is open is not seen.
     */
    boolean mIsLogin = false;

    private UserModel mUerModel = null;

    /**
     * Both cases follow the same shape and differ only in the form they open.
     */
    @OnClick({R.id.attest_cjr, R.id.attest_poor_student})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.attest_cjr:
                if (!mIsLogin) {
                    // Confirming closes any open SettingActivity through AppManager, finishes this
                    // screen and opens LoginActivity.
                    new SweetAlertDialog(RenzhengActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText("提示信息")
                            .setContentText("您未登录")
                            .setConfirmText("确定")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    AppManager.getAppManager().finishActivity(SettingActivity.class);
                                    finish();
                                    gotoActivity(LoginActivity.class);
                                }
                            })
                            .show();
                }
                else {
                    // The defaults "1" and "-1" mean a user with nothing stored goes on to the
                    // form; a combination such as identity "4" with Attest "0" matches no branch
                    // and the tap does nothing.
                    String mIDentity = (String) PreferencesUtil.get(RenzhengActivity.this, "identity", "1");
                    String attest = (String) PreferencesUtil.get(RenzhengActivity.this, "Attest", "-1");
                    if (mIDentity.equals("1") && attest.equals("-1")) {
                        gotoActivity(AuthenticationActivity.class);
                        // Finishing after starting the form keeps this screen out of the back
                        // stack.
                        finish();
                    }
                }
                break;
            case R.id.attest_poor_student:
                if (!mIsLogin) {
                    new SweetAlertDialog(RenzhengActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText("提示信息")
                            .setContentText("您未登录")
                            .setConfirmText("确定")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    AppManager.getAppManager().finishActivity(SettingActivity.class);
                                    finish();
                                    gotoActivity(LoginActivity.class);
                                }
                            })
                            .show();
                }
                else {
                    String mIDentity = (String) PreferencesUtil.get(RenzhengActivity.this, "identity", "1");
                    String attest = (String) PreferencesUtil.get(RenzhengActivity.this, "Attest", "-1");
                    if (mIDentity.equals("1") && attest.equals("-1")) {
                        gotoActivity(PoorStudentActivity.class);
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_renzheng);

        // This activity is both the context and the listener, so the getUserInfo reply arrives in
        // onLoadComplete; mIsLogin is set before that request is made.
        mUerModel = new UserModel(this, this);
        mIsLogin = (boolean) PreferencesUtil.get(this, "islogin", false);
        mUerModel.getUserInfo();
    }


    @Override
    public void onLoadComplete(Object object) {
        // Only a String reply is parsed; any other object is ignored.
        if (object instanceof String) {
            try {
                String jsonStr = (String) object;
                KLog.i("jsonStr", jsonStr);
                // getJSONObject throws JSONException when "data" is missing, which the catch below
                // handles.
                JSONObject data = new JSONObject(jsonStr).getJSONObject("data");
                // optString gives an empty value when "groupid" is absent; that value is still
                // stored as identity and matches none of the branches below.
                String mGroupId = data.optString("groupid");
                PreferencesUtil.put(this, "identity", mGroupId);
                // An ordinary member sees both entries, and Attest is reset to "-1" so the taps
                // will lead to the forms.
                if (mGroupId.equals("1")) {
                    mTvPoorStudent.setText("贫困生认证");
                    mTvPoorStudent.setVisibility(View.VISIBLE);
                    mTvCanJi.setText("残疾人认证");
                    mTvCanJi.setVisibility(View.VISIBLE);
                    PreferencesUtil.put(this, "Attest", "-1");
                }
                // For group "4" the status comes from MemberPoor.is_attest: "0" (under review) and
                // "1" (passed) both hide the disability entry, show the root view and disable the
                // poor-student entry. Any other value is stored but leaves the views untouched.
                if(mGroupId.equals("4")){
                    String attest = data.getJSONObject("MemberPoor").optString("is_attest");
                    PreferencesUtil.put(this,"Attest",attest);
                    if (attest.equals("0")) {
                        mTvPoorStudent.setText("贫困生认证正在审核");
                        mTvPoorStudent.setVisibility(View.VISIBLE);
                        mTvPoorStudent.setTextColor(getResources().getColor(R.color.theme_color));
                        mTvCanJi.setVisibility(View.GONE);
                        mRootView.setVisibility(View.VISIBLE);
                        mTvPoorStudent.setEnabled(false);
                    }
                    if (attest.equals("1")) {
                        mTvPoorStudent.setText("贫困生认证已通过");
                        mTvPoorStudent.setVisibility(View.VISIBLE);
                        mTvPoorStudent.setTextColor(getResources().getColor(R.color.theme_color));
                        mTvCanJi.setVisibility(View.GONE);
                        mRootView.setVisibility(View.VISIBLE);
                        mTvPoorStudent.setEnabled(false);
                    }
                }

                // Mirrors the group "4" branch for the disability check, using
                // MemberInfo.is_attest and disabling the disability entry instead.
                if (mGroupId.equals("2")) {
                    String attest = data.getJSONObject("MemberInfo").optString("is_attest");
                    PreferencesUtil.put(this,"Attest",attest);
                    if (attest.equals("0")) {
                        mTvCanJi.setText("残疾人认证正在审核");
                        mTvCanJi.setTextColor(getResources().getColor(R.color.theme_color));
                        mTvCanJi.setVisibility(View.VISIBLE);
                        mTvPoorStudent.setVisibility(View.GONE);
                        mRootView.setVisibility(View.VISIBLE);
                        mTvCanJi.setEnabled(false);
                    }
                    if (attest.equals("1")) {
                        mTvCanJi.setText("残疾人认证已通过");
                        mTvCanJi.setTextColor(getResources().getColor(R.color.theme_color));
                        mTvCanJi.setVisibility(View.VISIBLE);
                        mTvPoorStudent.setVisibility(View.GONE);
                        mRootView.setVisibility(View.VISIBLE);
                        mTvCanJi.setEnabled(false);
                    }

                }

            } catch (JSONException e) {
                // A parse failure or a missing data or member object is only logged, and the views
                // stay as inflated.
                e.printStackTrace();
            }


        }
    }


    /**
     * Replies with an item class are not handled here.
     */
    @Override
    public void onLoadComplete(Object object, Class itemClass) {

    }
}
