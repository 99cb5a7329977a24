/*
 * Second step of password recovery. The user enters a phone number and a new password, and after
 * local checks these are sent through UserModel.retrieveTwo together with the id passed from
 * ForgetPwdOneActivity. An HttpSuccessModel reply closes the earlier login and step-one screens
 * through AppManager, finishes this one and opens LoginActivity. An HttpErrorModel reply shows the
 * server's message in a dialog.
 */
package com.zenvania.xingshanle.ui.index;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zenvania.xingshanle.common.Toast;
import com.zenvania.xingshanle.model.common.HttpErrorModel;
import com.zenvania.xingshanle.model.common.HttpSuccessModel;
import com.zenvania.xingshanle.model.common.ILoadPVListener;
import com.zenvania.xingshanle.model.index.UserModel;
import com.zenvania.xingshanle.ui.common.AppManager;
import com.zenvania.xingshanle.ui.common.BaseActivity;
import com.zenvania.xingshanle.ui.utils.VerifyUtil;
import com.zenvania.xingshanle.ui.widget.SweetAlert.SweetAlertDialog;

import xingshanle.juai.com.xingshanle.R;

public class ForgetPwdTwoActivity extends BaseActivity implements ILoadPVListener {

    @InjectView(R.id.id_phone_tv)
    EditText mPhoneTv;
    @InjectView(R.id.id_pwd_tv)
    EditText mPwdTv;
    @InjectView(R.id.id_register_btn)
    Button mRegisterBtn;
    private UserModel mPresenter;
    private Context mContext = this;
    private String mPhone;  //手机号码
    private Intent mIntent;
    /**
     * Id received from step one; it stays 0 when the extra is missing.
     */
    private int mId;
    private ForgetPwdTwoActivity mActivity = this;
    private String mPwd;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forget_pwd_two);
        setTitle("找回密码");
        mContext = this;
        mPresenter = new UserModel(this, this);
        mIntent = getIntent();
        // getIntExtra returns the default 0 if "id" is absent or was not stored as an int.
        mId = mIntent.getIntExtra("id", 0);
    }

    /**********************************
     * 加载数据
     *********************************/
    @Override
    public void onLoadComplete(Object object) {
        if (object instanceof HttpSuccessModel) {
            // The earlier LoginActivity and ForgetPwdOneActivity are closed first, and only then
            // is a new LoginActivity started at the end of this branch.
            AppManager.getAppManager().finishActivity(LoginActivity.class);
            AppManager.getAppManager().finishActivity(ForgetPwdOneActivity.class);
            finish();
            gotoActivity(LoginActivity.class);
        } else if (object instanceof HttpErrorModel) {
            HttpErrorModel mHttpErrorModel = (HttpErrorModel) object;
            new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("提示信息")
                    .setContentText(mHttpErrorModel.getInfo())
                    .setConfirmText("确定")
                    .show();
        }
    }

    /**
     * The two-argument callback is not used by this screen.
     */
    @Override
    public void onLoadComplete(Object object, Class resultClass) {

    }

    /**
     * 忘记密码
     */
    @OnClick({R.id.id_register_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_register_btn:
                mPwd = mPwdTv.getText().toString();
                mPhone = mPhoneTv.getText().toString();
                // Password length must be 6 to 16 inclusive. For example, "abcde" (5 characters)
                // is rejected, while a 16-character password passes.
                if (TextUtils.isEmpty(mPwd) || TextUtils.isEmpty(mPhone) || !VerifyUtil.isMobileNO(mPhone) || mPwd.length() < 6 || mPwd.length() > 16) {
                    // The toast reports the phone format first; the length message shows only when
                    // the phone passes.
                    if (!VerifyUtil.isMobileNO(mPhone)) {
                        Toast.show(mContext, "手机号格式不正确！");
                    } else if (mPwd.length() < 6 || mPwd.length() > 16) {
                        Toast.show(this, "密码必须是6-16位字符串！");
                    }
                } else {
                    // mId + "" sends the id as text, so the default id 0 becomes "0".
                    mPresenter.retrieveTwo(mId + "", mPhone, mPwd);
                }
                break;
        }
    }

}
