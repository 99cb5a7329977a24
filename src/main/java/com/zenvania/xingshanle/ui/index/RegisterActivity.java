/*
 * Registration screen: collects a user name, a phone number, an SMS code and two passwords, checks
 * them locally and hands them to UserModel, then reports the outcome in a dialog. onActivityCreate
 * sets the layout, builds UserModel with this activity as both context and ILoadPVListener, and
 * creates the countdown helper for the code button. Every click arrives at onClick, which branches
 * on the view id to request a code, validate and submit, toggle password visibility, or open the
 * agreement page. onLoadComplete(Object), the listener callback given to UserModel, tells a
 * RegisterBean success from an HttpErrorModel failure.
 */
package com.zenvania.xingshanle.ui.index;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zenvania.xingshanle.bean.mine.RegisterBean;
import com.zenvania.xingshanle.common.Toast;
import com.zenvania.xingshanle.model.common.HttpErrorModel;
import com.zenvania.xingshanle.model.common.ILoadPVListener;
import com.zenvania.xingshanle.model.index.UserModel;
import com.zenvania.xingshanle.ui.common.AppManager;
import com.zenvania.xingshanle.ui.common.BaseActivity;
import com.zenvania.xingshanle.ui.common.CommonAgreementActivity;
import com.zenvania.xingshanle.ui.utils.TimeCountUtil;
import com.zenvania.xingshanle.ui.utils.VerifyUtil;
import com.zenvania.xingshanle.ui.widget.SweetAlert.SweetAlertDialog;
import com.zenvania.xingshanle.ui.widget.WaitDialog;

import xingshanle.juai.com.xingshanle.R;

/**
 * @function:注册页面.
 */
public class RegisterActivity extends BaseActivity implements ILoadPVListener {
    // 用户信息
    @InjectView(R.id.id_phone_tv)
    EditText mPhoneTv;
    @InjectView(R.id.id_phone_cossde_tv)
    EditText mPhoneCossdeTv;
    @InjectView(R.id.id_get_phone_code_tv)
    TextView mGetPhoneCodeTv;
    @InjectView(R.id.id_pwd_tv)
    EditText mPwdTv;
    @InjectView(R.id.id_repwd_tv)
    EditText mRepwdTv;
    @InjectView(R.id.id_register_btn)
    Button mRegisterBtn;
    @InjectView(R.id.id_name_tv)
    EditText mNameTv;
    @InjectView(R.id.id_pwd_img)
    ImageView mPwdImg;
    @InjectView(R.id.id_repwd_img)
    ImageView mRepwdImg;
    @InjectView(R.id.id_agreed_cb)
    CheckBox mAgreedCb;
    @InjectView(R.id.id_convention_tv)
    TextView mConventionTv;
    /**
     * Handles both the code request and the registration request, and reports back through this
     * activity's ILoadPVListener methods.
     */
    private UserModel mPresenter;
    private WaitDialog waitDialog;
    private Context mContext;
    /**
     * Snapshots of the form, filled only when register is pressed. mEmail is never read from the
     * screen, so register always receives an empty string for it.
     */
    private String mUname, mPwd, mRePwd, mPhone, mEmail = "", mCode;
    /**
     * Both flags start false, so the first tap on an eye icon switches its field to plain text.
     */
    private boolean isPwdLook, isRePwdLook;//密码是否可见
    private TimeCountUtil util;
    /**
     * Same object as this, passed where UserModel and TimeCountUtil take the activity.
     */
    private  RegisterActivity mActivity= this;
    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        // The layout must be set before init, because init hands a view from it to the countdown
        // helper.
        setContentView(R.layout.activity_register);
        setTitle("注册");
        mPresenter = new UserModel(this, this);
        mContext = this;
        init();
    }

    private void init() {
        // mGetPhoneCodeTv is only assigned by RegisterActivity$$ViewInjector.inject, so the helper
        // receives null unless inject has already run on this layout. The helper is built with
        // 60000 and 1000 and is started only in the get-code branch of onClick.
        util = new TimeCountUtil(mActivity, 60000, 1000, mGetPhoneCodeTv);

    }


    /**
     * Any result type other than the two checked here is ignored silently. On success, the dialog
     * is shown and then AppManager's finishActivity is called.
     */
    @Override
    /**
     * 业务处理完蓓返回
     * @param object请求成功则返回RegisterBean
     */
    public void onLoadComplete(Object object) {
        if (object instanceof RegisterBean) {
            SweetAlertDialog sDialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
                    .setTitleText("提示信息")
                    .setContentText("注册成功！")
                    .setConfirmText("确定");
            sDialog.show();
            AppManager.getAppManager().finishActivity();
        } else if (object instanceof HttpErrorModel) {
            HttpErrorModel errorModel = (HttpErrorModel) object;
            SweetAlertDialog sDialog1 = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("提示信息")
                    .setContentText(errorModel.getInfo())
                    .setConfirmText("确定");
            sDialog1.show();
        }

    }



    /**
     * The two-argument callback from ILoadPVListener does nothing on this screen.
     */
    @Override
    public void onLoadComplete(Object object, Class itemClass) {

    }

    @OnClick({R.id.id_get_phone_code_tv, R.id.id_register_btn, R.id.id_pwd_img, R.id.id_repwd_img, R.id.id_convention_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_get_phone_code_tv://获取验证码
                // No code is requested until the agreement box is ticked.
                if(!mAgreedCb.isChecked()){
                    Toast.show(mContext,"请先阅读《行善了服务标准及违约责任约定》");
                }else {
                    // The countdown starts before the request is sent, so the button counts down
                    // even if the request later fails. When this test fails, the first else-if
                    // catches an empty number and the second catches a bad format.
                    if (!TextUtils.isEmpty(mPhoneTv.getText().toString()) && VerifyUtil.isMobileNO(mPhoneTv.getText().toString())) {
                        util.start();
                        mPresenter.getCode(mPhoneTv.getText().toString(), "register");
                    } else if (TextUtils.isEmpty(mPhoneTv.getText().toString()))
                        Toast.show(this, "手机号码不能为空！");
                    else if (!VerifyUtil.isMobileNO(mPhoneTv.getText().toString()))
                        Toast.show(this, "手机号格式不正确！");
                }

                break;
            case R.id.id_register_btn://注册
                mUname = mNameTv.getText().toString();
                mPwd = mPwdTv.getText().toString();
                mRePwd = mRepwdTv.getText().toString();
                mCode = mPhoneCossdeTv.getText().toString();
                mPhone = mPhoneTv.getText().toString();
                // If anything is empty, only the first empty field is reported, in the order name,
                // password, confirm password, phone, code. The phone is reported before the code
                // even though the test lists the code first.
                if (TextUtils.isEmpty(mUname) || TextUtils.isEmpty(mPwd) || TextUtils.isEmpty(mRePwd) || TextUtils.isEmpty(mCode) || TextUtils.isEmpty(mPhone)) {
                    if (TextUtils.isEmpty(mUname))
                        Toast.show(this, "用户名不能为空！");
                    else if (TextUtils.isEmpty(mPwd))
                        Toast.show(this, "密码不能为空！");
                    else if (TextUtils.isEmpty(mRePwd))
                        Toast.show(this, "密码不能为空！");
                    else if (TextUtils.isEmpty(mPhone))
                        Toast.show(this, "手机号不能为空！");
                    else if (TextUtils.isEmpty(mCode))
                        Toast.show(this, "验证码不能为空！");
                } else {
                    // Every length must be in 6 to 16 characters, and the phone must pass
                    // VerifyUtil. Example: name "abcdef", a valid phone, password "123456" and
                    // confirm "1234567" pass here and then fail the equality check, giving the
                    // mismatch message. A name of "abc" skips to the name-length message instead.
                    if (VerifyUtil.isMobileNO(mPhone) && mPwd.length() >= 6 && mPwd.length() <= 16 && mRePwd.length() >= 6 && mRePwd.length() <= 16 && mUname.length() >= 6 && mUname.length() <= 16)
                        if (mPwd.equals(mRePwd)) {
                            mPresenter.register(mActivity, mUname, mPwd, mRePwd, mPhone, mEmail,mCode);
                        } else {
                            Toast.show(this, "两次密码输入不一致！");
                        }
                    else if (!(mUname.length() >= 6 && mUname.length() <= 16))
                        Toast.show(this, "用户名长度为6-16个字符！");
                    else {
                        // Reached only when the name length is fine, so the remaining faults are
                        // reported one at a time: phone format first, then password length, then
                        // confirm length.
                        if (!VerifyUtil.isMobileNO(mPhone))
                            Toast.show(this, "手机号码格式不正确！");
                        else {
                            if (!(mPwd.length() >= 6 && mPwd.length() <= 16))
                                Toast.show(this, "密码必须是6-16位字符串！");
                            else {
                                if (!(mRePwd.length() >= 6 && mRePwd.length() <= 16)) {
                                    Toast.show(this, "确认密码必须是6-16位字符串！");
                                }
                            }
                        }
                    }

                }
                break;
            case R.id.id_pwd_img:
                // When the password is shown, tapping masks it again with the plain eye icon;
                // otherwise it shows the text with the active icon. The flag flips after either
                // branch.
                if (isPwdLook) {
                    mPwdImg.setImageResource(R.mipmap.pass_eye);
                    mPwdTv.setInputType(InputType.TYPE_CLASS_TEXT |
                            InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    mPwdImg.setImageResource(R.mipmap.pass_eye_active);
                    mPwdTv.setInputType(InputType.TYPE_CLASS_TEXT |
                            InputType.TYPE_TEXT_VARIATION_NORMAL);
                }
                isPwdLook = !isPwdLook;
                break;
            case R.id.id_repwd_img:
                // Same toggle as for the password field, with its own flag for the confirm field.
                if (isRePwdLook) {
                    mRepwdImg.setImageResource(R.mipmap.pass_eye);
                    mRepwdTv.setInputType(InputType.TYPE_CLASS_TEXT |
                            InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    mRepwdImg.setImageResource(R.mipmap.pass_eye_active);
                    mRepwdTv.setInputType(InputType.TYPE_CLASS_TEXT |
                            InputType.TYPE_TEXT_VARIATION_NORMAL);
                }
                isRePwdLook = !isRePwdLook;
                break;
            case R.id.id_convention_tv:
                // CommonAgreementActivity receives the page address under "url" and the page title
                // under "tiltle", spelled as it stands.
                Bundle bundle=new Bundle();
                bundle.putString("url","http://touch.example/agreement/accept.html");
                bundle.putString("tiltle","用户注册会员协议约定");
                gotoActivity(bundle,CommonAgreementActivity.class);
                break;
        }
    }



}
