/*
 * Login screen with password login and QQ or WeChat login through the Umeng share SDK. Password
 * login checks both fields and then calls UserModel.login. Third-party login chains two callbacks:
 * umAuthListener takes the openid and asks for profile info, then infoAuthListener keeps the
 * platform, nickname and avatar URL and calls bindlogin. Server replies reach
 * onLoadComplete(Object) as a UserBean, a BindLoginBean or an HttpErrorModel. Error status "110"
 * hands the collected third-party details to BindPhoneActivity.
 */
package com.zenvania.xingshanle.ui.index;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zenvania.xingshanle.bean.mine.BindLoginBean;
import com.zenvania.xingshanle.bean.mine.UserBean;
import com.zenvania.xingshanle.common.Toast;
import com.zenvania.xingshanle.model.common.HttpErrorModel;
import com.zenvania.xingshanle.model.common.ILoadPVListener;
import com.zenvania.xingshanle.model.index.UserModel;
import com.zenvania.xingshanle.ui.common.AppManager;
import com.zenvania.xingshanle.ui.common.BaseActivity;
import com.zenvania.xingshanle.ui.mine.BindPhoneActivity;
import com.zenvania.xingshanle.ui.utils.PreferencesUtil;
import com.zenvania.xingshanle.ui.utils.RoundTransformation;
import com.zenvania.xingshanle.ui.utils.StringUtil;
import com.zenvania.xingshanle.ui.widget.SweetAlert.SweetAlertDialog;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import xingshanle.juai.com.xingshanle.R;

public class LoginActivity extends BaseActivity implements ILoadPVListener {

    @InjectView(R.id.id_phone_et)
    EditText mEditUser;
    @InjectView(R.id.id_pwd_et)
    EditText mEditPwd;
    @InjectView(R.id.pic)
    ImageView mPic;

    /**
     * Created in onActivityCreate with this activity as its listener; it serves both password
     * login and bindlogin.
     */
    UserModel mUserModel = null;                //UserModel请求
    private UMShareAPI mShareAPI = null;//第三方登陆的sdk接口
    /**
     * These four start as "" and are filled during third-party login. The "110" branch reads them,
     * so they go into the Bundle as empty strings if the SDK callbacks never set them.
     */
    private String mOpenId = "";        //第三方登陆openid
    private String mNickName = "";
    private String mHeadUrl = "";
    private String mPlatform = "";
    private Context mContext = this;
    /**
     * 获取用户信息
     */
    UMAuthListener infoAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // mPlatform holds the platform's string form; the later bundle sends it as "type".
            mPlatform = share_media + "";
            // QQ and WEIXIN use different map keys for the avatar and the nickname. Any other
            // platform leaves both values unchanged.
            if (share_media.equals(SHARE_MEDIA.QQ)) {
                mHeadUrl = map.get("profile_image_url");
                mNickName = map.get("screen_name");
            }
            if (share_media.equals(SHARE_MEDIA.WEIXIN)) {
                mHeadUrl = map.get("headimgurl");
                mNickName = map.get("nickname");
            }

            // Relies on mOpenId already being set by umAuthListener, which requests this callback
            // only after it stores the openid.
            mUserModel.bindlogin(mOpenId, "", "", mPlatform);
        }

        // A failed profile request shows nothing and does not call bindlogin.
        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {

        }
    };
    /**
     * 获取授权信息
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // The openid is saved before the profile request, because infoAuthListener passes it
            // to bindlogin.
            mOpenId = data.get("openid");
            mShareAPI.getPlatformInfo(LoginActivity.this, platform, infoAuthListener);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.show(mContext, "登录失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.show(mContext, "登录取消");
        }
    };


    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
        setTitle("登录");
        mUserModel = new UserModel(this, this);//实例化UserModel
        mShareAPI = UMShareAPI.get(this);
        // Loads the last stored "headicon" value, "" if none, which is appended to a fixed image
        // host prefix. The default avatar stands in both while loading and on failure.
        String pic = (String) PreferencesUtil.get(mContext, "headicon", "");
        Picasso.with(mContext)
                .load("http://imgcache.example" + pic)
                .placeholder(R.mipmap.avator)
                .error(R.mipmap.avator)
                .transform(new RoundTransformation(360))
                .into(mPic);
        mPic.setBackgroundResource(R.drawable.common_pic_bg);
        // UMShareAPI.get is called again; the field is assigned the result of the same call as
        // before.
        mShareAPI = UMShareAPI.get(this);
    }

    @OnClick({R.id.id_forgot_pwd_tv, R.id.id_login_btn, R.id.login_qq, R.id.login_weixin, R.id.id_registered_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_forgot_pwd_tv:
                gotoActivity(ForgetPwdOneActivity.class);
                break;
            case R.id.id_login_btn:
                userLoagin();
                break;
            case R.id.login_qq:
                // Starts authorization; the result arrives in umAuthListener.
                mShareAPI.doOauthVerify(this, SHARE_MEDIA.QQ, umAuthListener);
                break;
            case R.id.login_weixin:
                mShareAPI.doOauthVerify(this, SHARE_MEDIA.WEIXIN, umAuthListener);
                break;
            case R.id.id_registered_tv:
                gotoActivity(RegisterActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    private void userLoagin() {
        // Both values are trimmed, so input made only of spaces counts as empty.
        String userName = mEditUser.getText().toString().trim();
        String userPwd = mEditPwd.getText().toString().trim();

        // The user name is checked before the password; only when both are non-empty is login
        // sent.
        if (StringUtil.isEmpty(userName)) {
            Toast.show(this, "用户名不能为空！");
        } else if (StringUtil.isEmpty(userPwd)) {
            Toast.show(this, "密码不能为空！");
        } else if (StringUtil.isEmpty(userPwd)) {
            Toast.show(this, "密码不能为空！");
        } else {
            mUserModel.login(userName, userPwd);
        }
    }


    @Override
    public void onLoadComplete(Object object) {
        if (object instanceof UserBean) {
            final UserBean userBean = (UserBean) object;


            // Accounts with group id "3" get an error dialog, and nothing is saved.
            if (userBean.getData().getGroupid().equals("3")) {
                new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("提示信息")
                        .setContentText("您当前的身份为志愿者，请下载行善了志愿者版")
                        .setConfirmText("确定")
                        .show();
            } else {
                if (StringUtil.isObjectNotNull(userBean)) {
                    // Login data is stored through the model before the dialog shows.
                    mUserModel.saveLoginPreferences(userBean);  //保存数据到SP
                    new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
                            .setTitleText("提示信息")
                            .setContentText("登录成功")
                            .setConfirmText("确定")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    MobclickAgent.onProfileSignIn(userBean.getData().getId());
                                    AppManager.getAppManager().finishActivity();
                                }
                            })
                            .show();
                }
            }
        }
        // This is a separate if, not an else. The types are distinct, so only one of these
        // branches runs for a given reply.
        if (object instanceof BindLoginBean) {
            BindLoginBean mBindLoginBean = (BindLoginBean) object;
            // Same group id "3" check as in the UserBean branch.
            if (mBindLoginBean.getData().getGroupid().equals("3")) {
                new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("提示信息")
                        .setContentText("您当前的身份为志愿者，请下载行善了志愿者版")
                        .setConfirmText("确定")
                        .show();
            } else {
                if (StringUtil.isObjectNotNull(mBindLoginBean)) {
                    // These keys hold the signed-in state. The avatar path stored under "headicon"
                    // is the one onActivityCreate loads, and the user id is written under both
                    // "id" and "uid".
                    PreferencesUtil.put(mContext, "islogin", true);
                    PreferencesUtil.put(mContext, "usertoken", mBindLoginBean.getData().getUsertoken().getUsertoken());
                    PreferencesUtil.put(mContext, "headicon", mBindLoginBean.getData().getHeadimg());
                    PreferencesUtil.put(mContext, "nickname", mBindLoginBean.getData().getNickname());
                    PreferencesUtil.put(mContext, "id", mBindLoginBean.getData().getId());
                    PreferencesUtil.put(mContext, "sex", mBindLoginBean.getData().getSex());
                    PreferencesUtil.put(mContext, "uid", mBindLoginBean.getData().getId());
                    PreferencesUtil.put(mContext, "identity", mBindLoginBean.getData().getGroupid());
                    //登陆统计
                    MobclickAgent.onProfileSignIn(mBindLoginBean.getData().getId());
                    // Closes the login screen without a confirmation dialog.
                    finish();
                }
            }
        } else if (object instanceof HttpErrorModel) {
            HttpErrorModel errorModel = (HttpErrorModel) object;
            // Status "110" opens BindPhoneActivity with the openid, the platform, a fixed
            // "android" port, the avatar URL and the nickname. This login screen then closes.
            if (errorModel.getStatus().equals("110")) {
                Bundle bundle = new Bundle();
                bundle.putString("openid", mOpenId);
                bundle.putString("type", mPlatform);
                bundle.putString("port", "android");
                bundle.putString("headimgurl", mHeadUrl);
                bundle.putString("nickname", mNickName);
                gotoActivity(bundle, BindPhoneActivity.class);
                finish();
            } else {
                // Any other status shows the server's info text.
                new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("提示信息")
                        .setContentText(errorModel.getInfo())
                        .setConfirmText("确定")
                        .show();
            }
        }
    }


    /**
     * The two-argument callback is not used by this screen.
     */
    @Override
    public void onLoadComplete(Object object, Class resultClass) {

    }


}
