/*
 * First step of password recovery. The user enters a phone number, requests a verification code,
 * then submits the phone number and the code. The injector routes clicks to onClick, and valid
 * input goes to a UserModel. Results come back through onLoadComplete(Object): a RetrievePwdBean
 * moves on to ForgetPwdTwoActivity, and an HttpErrorModel shows the server's message.
 * TimeCountUtil runs a countdown on the get-code view each time a code is requested.
 */
package com.zenvania.xingshanle.ui.index;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zenvania.xingshanle.bean.index.RetrievePwdBean;
import com.zenvania.xingshanle.common.Toast;
import com.zenvania.xingshanle.model.common.HttpErrorModel;
import com.zenvania.xingshanle.model.common.ILoadPVListener;
import com.zenvania.xingshanle.model.index.UserModel;
import com.zenvania.xingshanle.ui.common.BaseActivity;
import com.zenvania.xingshanle.ui.utils.TimeCountUtil;
import com.zenvania.xingshanle.ui.utils.VerifyUtil;
import com.zenvania.xingshanle.ui.widget.SweetAlert.SweetAlertDialog;

import xingshanle.juai.com.xingshanle.R;

public class ForgetPwdOneActivity extends BaseActivity implements ILoadPVListener {

    @InjectView(R.id.id_phone_tv)
    EditText mPhoneTv;
    @InjectView(R.id.id_phone_cossde_tv)
    EditText mPhoneCossdeTv;
    @InjectView(R.id.id_get_phone_code_tv)
    TextView mGetPhoneCodeTv;
    @InjectView(R.id.id_register_btn)
    Button mRegisterBtn;
    /**
     * Built in onActivityCreate; all requests from this screen go through it.
     */
    private UserModel mPresenter;
    private Context mContext = this;
    private String mCode;  //验证码
    private String mPhone;  //手机号码
    private TimeCountUtil util;
    private ForgetPwdOneActivity mActivity=this;
    private ProgressDialog myDialog = null;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forget_pwd_one);
        setTitle("找回密码");
        mContext = this;
        // Both arguments are this activity, which also implements ILoadPVListener and so can
        // receive the model's results.
        mPresenter = new UserModel(this, this);
        init();
    }

    private void init() {
        // Runs for 60000 ms and ticks every 1000 ms, which gives 60 ticks shown on
        // mGetPhoneCodeTv.
        util = new TimeCountUtil(mActivity, 60000L, 1000L, mGetPhoneCodeTv);//构造CountDownTimer对象
    }

    /**********************************
     * 加载数据
     *********************************/
    @Override
    public void onLoadComplete(Object object) {

        // The bean's data goes into the Bundle as a Serializable under "id". ForgetPwdTwoActivity
        // reads it with getIntExtra("id", 0), so the value must be an Integer there, or the next
        // screen falls back to 0.
        if (object instanceof RetrievePwdBean) {
            RetrievePwdBean bean = (RetrievePwdBean) object;
            Bundle bundle = new Bundle();
            bundle.putSerializable("id", bean.getData());
            gotoActivity(bundle, ForgetPwdTwoActivity.class);
            // Closes this screen after starting the next one, so Back does not return to step one.
            finish();
        }
        // Shows the server's info text in an error dialog; the user stays on this screen.
        if (object instanceof HttpErrorModel) {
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
    @OnClick({R.id.id_get_phone_code_tv, R.id.id_register_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_get_phone_code_tv:
                mPhone = mPhoneTv.getText().toString();
                // Any failure leads into the message branch. The inner checks choose the toast: an
                // empty field is reported before a badly formatted number.
                if (TextUtils.isEmpty(mPhone) || !VerifyUtil.isMobileNO(mPhone)) {
                    if (TextUtils.isEmpty(mPhoneTv.getText().toString())) {
                        Toast.show(this, "手机号码不能为空！");
                    } else if (!VerifyUtil.isMobileNO(mPhoneTv.getText().toString())) {
                        Toast.show(this, "手机号格式不正确！");
                    }
                } else {
                    // The countdown starts before the request is sent and does not depend on the
                    // request's outcome. "backpswd" is the purpose value passed along with the
                    // phone number.
                    util.start();
                    mPresenter.getCode(mPhoneTv.getText().toString(), "backpswd");
                }
                break;
            case R.id.id_register_btn:
                // Both fields are read again at submit time, so an edit made after requesting the
                // code is what gets sent.
                mCode = mPhoneCossdeTv.getText().toString();
                mPhone = mPhoneTv.getText().toString();
                if (TextUtils.isEmpty(mCode) || TextUtils.isEmpty(mPhone) || !VerifyUtil.isMobileNO(mPhone)) {
                    if (TextUtils.isEmpty(mPhone)) {
                        Toast.show(this, "手机号码不能为空！");
                    } else if (!VerifyUtil.isMobileNO(mPhone)) {
                        Toast.show(mContext, "手机号格式不正确");
                    }
                } else {
                    // The outcome arrives later in onLoadComplete.
                    mPresenter.retrievePwsd(mPhone, mCode);
                }
                break;
        }
    }

}
