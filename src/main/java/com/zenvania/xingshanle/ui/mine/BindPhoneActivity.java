/*
 * Binds a phone number to a third-party login: the openid, platform type, avatar url and nickname
 * arrive as intent extras. The user requests an SMS code, then submits phone and code through
 * UserModel.bindMobile. The result comes back in onLoadComplete, where a UserThirdBean reply
 * records the sign-in with MobclickAgent under the returned user id and closes the screen.
 */
package com.zenvania.xingshanle.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zenvania.xingshanle.bean.mine.UserThirdBean;
import com.zenvania.xingshanle.common.Toast;
import com.zenvania.xingshanle.model.common.ILoadPVListener;
import com.zenvania.xingshanle.model.index.UserModel;
import com.zenvania.xingshanle.ui.common.BaseActivity;
import com.zenvania.xingshanle.ui.utils.StringUtil;
import com.zenvania.xingshanle.ui.utils.TimeCountUtil;
import com.zenvania.xingshanle.ui.utils.VerifyUtil;
import com.umeng.analytics.MobclickAgent;

import xingshanle.juai.com.xingshanle.R;

public class BindPhoneActivity extends BaseActivity implements ILoadPVListener {
    private UserModel model = null;

    @InjectView(R.id.id_phone_tv)
    EditText mEditPhone;
    @InjectView(R.id.id_phone_cossde_tv)
    EditText mEditCode;
    @InjectView(R.id.id_get_phone_code_tv)
    TextView mGetPhoneCodeTv;
    @InjectView(R.id.id_agreed_cb)
    CheckBox mAgreedCb;
    private TimeCountUtil util;
    private String mOpenId;
    private String mPlatform;
    private String mHeadUrl;
    private String mNickName;
    private UserThirdBean mUserThirdBean;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        setContentView(R.layout.actvity_bindphone);
        setTitle("绑定手机");
        model = new UserModel(this, this);
        // getExtras returns null when the intent has no extras, so this screen must be started
        // with the four keys set or the next line throws.
        Bundle bundle = getIntent().getExtras();
        mOpenId = bundle.getString("openid");
        mPlatform = bundle.getString("type");
        mHeadUrl = bundle.getString("headimgurl");
        mNickName = bundle.getString("nickname");
        // Created once here and started again in onClick each time a valid phone number requests a
        // code.
        util = new TimeCountUtil(this, 60 * 1000, 1000, mGetPhoneCodeTv);
    }

    @OnClick({R.id.id_get_phone_code_tv, R.id.id_bind_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_get_phone_code_tv:
                String mPhone = mEditPhone.getText().toString().trim();
                // The agreement checkbox gates only code requests; bindData does not check it.
                if (!mAgreedCb.isChecked()) {
                    Toast.show(this, "请先阅读《行善了服务标准及违约责任约定》");
                    return;
                }
                // The countdown starts before the request is sent, so it runs even if getCode
                // later fails; empty input and a malformed number get separate messages.
                if (!TextUtils.isEmpty(mPhone) && VerifyUtil.isMobileNO(mPhone)) {
                    util.start();
                    model.getCode(mPhone, "bind");
                } else if (TextUtils.isEmpty(mPhone)) {
                    Toast.show(this, "手机号码不能为空！");
                } else if (!VerifyUtil.isMobileNO(mPhone)) {
                    Toast.show(this, "手机号格式不正确！");
                }
                break;
            case R.id.id_bind_btn:
                bindData();
                break;
        }
    }

    /**
     * Checks only that phone and code are non-empty; the phone format is validated only when a
     * code is requested.
     */
    private void bindData() {
        String mPhone = mEditPhone.getText().toString().trim();
        if (StringUtil.isEmpty(mPhone)) {
            Toast.show(BindPhoneActivity.this, "请输入手机号码");
            return;
        }
        String mCode = mEditCode.getText().toString().trim();

        if (StringUtil.isEmpty(mCode)) {
            Toast.show(BindPhoneActivity.this, "请输入验证码");
            return;
        }
        //请求网络
        model.bindMobile(mOpenId, mPlatform, mPhone, mHeadUrl, mNickName, mCode);
    }

    @Override
    public void onLoadComplete(Object object) {
        // Any other result type is ignored and the screen stays open.
        if (object instanceof UserThirdBean) {
            mUserThirdBean = (UserThirdBean) object;
            MobclickAgent.onProfileSignIn(mUserThirdBean.getData().getId());
            finish();
        }


    }

    /**
     * This screen handles only single-object results, so this overload does nothing.
     */
    @Override
    public void onLoadComplete(Object object, Class itemClass) {

    }
}
