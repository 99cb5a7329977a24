/*
 * Runs the change-phone screen. The send button validates the new number, starts a TimeCountUtil
 * tied to that button and asks the UserModel presenter for a code for that number, while the
 * submit button validates the inputs. Both buttons reach onClick, and presenter results come back
 * through onLoadComplete, which shows a fixed success toast for any HttpSuccessModel. init needs
 * the send button already bound, because TimeCountUtil is handed mSendBtn.
 */
package com.zenvania.xingshanle.ui.mine;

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
import com.zenvania.xingshanle.ui.utils.TimeCountUtil;
import com.zenvania.xingshanle.ui.utils.VerifyUtil;

import xingshanle.juai.com.xingshanle.R;

public class UpPhoneActivity extends BaseActivity implements ILoadPVListener {


    @InjectView(R.id.lod_phone)
    EditText mLodPhone;
    @InjectView(R.id.new_phone)
    EditText mNewPhone;
    @InjectView(R.id.code)
    EditText mCode;
    @InjectView(R.id.isend_email_btn)
    Button mSendBtn;
    @InjectView(R.id.id_sub_btn)
    Button mSubBtn;

    private Context mContext;
    private UpPhoneActivity mActivity;
    /**
     * Created once in init with 60000L, 1000L and mSendBtn, then started on each valid send click.
     */
    private TimeCountUtil util;
    private UserModel mPresenter;
    private String mOldPhones;
    private String mNewPhones;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_up_phone);
        setTitle("账号安全");
        mContext = this;
        mActivity = this;
        mPresenter= new UserModel(this,this);
        init();
    }

    private void init() {
        util = new TimeCountUtil(mActivity, 60000L, 1000L, mSendBtn);
    }


    @Override
    public void onLoadComplete(Object object) {
        // The message is the same no matter which request succeeded.
        if (object instanceof HttpSuccessModel){
            Toast.show(mContext,"恭喜你，修改手机号成功！");
        }
    }

    @Override
    public void onLoadComplete(Object object, Class itemsClass) {

    }

    /**
     * The send and submit buttons are wired to this method by the injector.
     */
    @OnClick({ R.id.id_sub_btn, R.id.isend_email_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_sub_btn:
                mOldPhones = mLodPhone.getText().toString().trim();
                mNewPhones = mNewPhone.getText().toString().trim();
                // The new number is checked on its raw text, first for emptiness and then with
                // isMobileNO, so only one toast shows. mNewPhones holds the trimmed copy.
                if (TextUtils.isEmpty(mNewPhone.getText().toString()) || !VerifyUtil.isMobileNO(mNewPhone.getText().toString())) {
                    if (TextUtils.isEmpty(mNewPhone.getText().toString())) {
                        Toast.show(this, "手机号码不能为空！");
                    } else if (!VerifyUtil.isMobileNO(mNewPhone.getText().toString())) {
                        Toast.show(this, "手机号格式不正确！");
                    }
                } else {
                    if (mOldPhones.trim().equals("") && mNewPhones.trim().equals("")) {
                        if (TextUtils.isEmpty(mOldPhones)) {
                            Toast.show(mContext, "请输入旧手机号！");

                        } else if (TextUtils.isEmpty(mNewPhones)) {
                            Toast.show(mContext, "请输入新手机号！");

                        }
                        return;
                    }

                }
                break;
            case R.id.isend_email_btn:
                // Uses the same checks as submit, so a code is only requested for a non-empty
                // number that isMobileNO accepts.
                if (TextUtils.isEmpty(mNewPhone.getText().toString()) || !VerifyUtil.isMobileNO(mNewPhone.getText().toString())) {
                    if (TextUtils.isEmpty(mNewPhone.getText().toString())) {
                        Toast.show(this, "手机号码不能为空！");
                    } else if (!VerifyUtil.isMobileNO(mNewPhone.getText().toString())) {
                        Toast.show(this, "手机号格式不正确！");
                    }
                } else {
                    // The util is started before the request is sent, so it runs whatever the
                    // request's outcome.
                    util.start();
                    // The code is requested for the untrimmed new-number text, with the fixed type
                    // string register.
                    mPresenter.getCode(mNewPhone.getText().toString(),"register");
                }
                break;
            default:
                break;
        }
    }
}
