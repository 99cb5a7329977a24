/*
 * Runs the change-email screen: the user first asks for a verification mail to the current
 * address, then submits the old address, the new address and the mailed code. Clicks arrive
 * through onClick, which validates the input, toasts any error and hands valid requests to the
 * UserModel presenter. The presenter reports back through onLoadComplete, which shows the server's
 * message and closes any progress dialog. The old address captured by the send step is the one
 * that is later submitted.
 */
package com.zenvania.xingshanle.ui.mine;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zenvania.xingshanle.common.Toast;
import com.zenvania.xingshanle.model.common.HttpSuccessModel;
import com.zenvania.xingshanle.model.common.ILoadPVListener;
import com.zenvania.xingshanle.model.index.UserModel;
import com.zenvania.xingshanle.ui.common.BaseActivity;
import com.zenvania.xingshanle.ui.utils.VerifyUtil;

import xingshanle.juai.com.xingshanle.R;

public class UpEmailActivity extends BaseActivity implements ILoadPVListener {


    @InjectView(R.id.id_update_email_old_edtv)
    EditText mUpdateEmailOldEdtv;
    @InjectView(R.id.id_update_email_new_edtv)
    EditText mUpdateEmailNewEdtv;
    @InjectView(R.id.id_update_email_code_edtv)
    EditText mUpdateEmailCodeEdtv;
    @InjectView(R.id.id_send_email_btn)
    Button mSendEmailBtn;
    @InjectView(R.id.id_sub_btn)
    Button mSubBtn;

    private UpEmailActivity mActivity = this;
    private ProgressDialog myDialog;
    private Context mContext;
    private UserModel mPresenter;
    // Only filled in when the verification mail is requested
    private String mOldEmail = "";
    private String mNewEmail;
    private String mEmailCode;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_up_email);
        setTitle("修改邮箱");
        mContext = this;
        mPresenter = new UserModel(this, this);
    }


    @Override
    public void onLoadComplete(Object object) {
        if (object instanceof HttpSuccessModel) {
            Toast.show(mContext, ((HttpSuccessModel) object).getInfo().toString());
        }
        // myDialog is created only on submit, so a result that arrives before any submit finds it
        // null.
        if (myDialog != null) {
            myDialog.dismiss();
        }
    }

    @Override
    public void onLoadComplete(Object object, Class itemsClass) {

    }

    @OnClick({R.id.id_send_email_btn, R.id.id_sub_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_send_email_btn:
                mOldEmail = mUpdateEmailOldEdtv.getText().toString().trim();
                // Both a format failure and an empty box land in the else branch, where the length
                // check picks the message. On success the button is relabelled and the mail is
                // requested.
                if (VerifyUtil.isEmail(mOldEmail) && mOldEmail.length() > 0) {
                    mSendEmailBtn.setText("重新获取");
                    mPresenter.verifyEmail(mContext, mOldEmail);
                } else {
                    if (mOldEmail.length() == 0) {
                        Toast.show(mContext, "请输入原始邮箱");
                    } else {
                        Toast.show(mContext, "邮箱格式不正确！");
                    }
                }
                break;
            case R.id.id_sub_btn:
                mNewEmail = mUpdateEmailNewEdtv.getText().toString().trim();
                mEmailCode = mUpdateEmailCodeEdtv.getText().toString().trim();
                // If any of the three values is empty, only the first empty one is reported, in
                // the order old, new, code, and no request is sent.
                if (mOldEmail.trim().equals("") || (TextUtils.isEmpty(mOldEmail) || mNewEmail.trim().equals(""))
                        || (TextUtils.isEmpty(mNewEmail) || mEmailCode.trim().equals(""))
                        || TextUtils.isEmpty(mEmailCode)) {
                    if (mOldEmail.trim().equals("")) {
                        Toast.show(mContext, "登录邮箱不能为空");
                    } else if (mNewEmail.trim().equals("")) {
                        Toast.show(mContext, "新邮箱不能为空");
                    } else if (mEmailCode.trim().equals("")) {
                        Toast.show(mContext, "验证码不能为空");
                    } else {
                        Toast.show(mContext, "请输入信息");
                    }
                } else {
                    // Only the two addresses are format-checked; the code is sent as typed, after
                    // trimming.
                    if (!VerifyUtil.isEmail(mOldEmail)) {
                        Toast.show(mContext, "原始邮箱格式不正确");
                    } else if (!VerifyUtil.isEmail(mNewEmail)) {
                        Toast.show(mContext, "新邮箱格式不正确");
                    } else {
                        // The dialog is cancelable and is dismissed in onLoadComplete once the
                        // presenter answers.
                        myDialog = ProgressDialog.show(mContext, "正在提交数据..", "连接中,请稍后..", false, true);
                        mPresenter.upEmail(mContext, mOldEmail, mNewEmail, mEmailCode);
                    }
                }
                break;
        }
    }
}
