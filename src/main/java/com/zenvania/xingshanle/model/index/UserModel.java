/*
 * Wraps the app's account, address, region and home-feed server calls. Each public request method
 * fills a string parameter map, usually adding the app token or user token read from local
 * preferences, and posts it through the shared RequestManager with its own integer request code.
 * Every response comes back to the single httpListener field, which switches on that code to parse
 * the JSON into the matching bean and hands it to the ILoadPVListener given at construction;
 * failures of any request arrive there too as an HttpErrorModel. Some codes also write login state
 * into preferences before notifying, and the profile-completion flow keeps the submitted nickname
 * and avatar in fields until its response arrives.
 */
package com.zenvania.xingshanle.model.index;

import android.content.Context;
import android.text.TextUtils;

import com.zenvania.xingshanle.bean.helper.HelperEmployerUserInfoBean;
import com.zenvania.xingshanle.bean.helper.HelperVisitorInfoBean;
import com.zenvania.xingshanle.bean.helper.HelperVolunteerUserInfoBean;
import com.zenvania.xingshanle.bean.home.HomeCompanion;
import com.zenvania.xingshanle.bean.home.TopandComBean;
import com.zenvania.xingshanle.bean.index.AppTokenBean;
import com.zenvania.xingshanle.bean.index.ConfigBean;
import com.zenvania.xingshanle.bean.index.HomeMedia;
import com.zenvania.xingshanle.bean.index.MainBean;
import com.zenvania.xingshanle.bean.index.RetrievePwdBean;
import com.zenvania.xingshanle.bean.index.UserAddressListBean;
import com.zenvania.xingshanle.bean.index.UserDefaultAddressBean;
import com.zenvania.xingshanle.bean.mall.MallAddSuccessBean;
import com.zenvania.xingshanle.bean.mall.MallAddressInfoBean;
import com.zenvania.xingshanle.bean.mall.MallDelSuccessBean;
import com.zenvania.xingshanle.bean.mine.AppVersionBean;
import com.zenvania.xingshanle.bean.mine.AreaBean;
import com.zenvania.xingshanle.bean.mine.BindLoginBean;
import com.zenvania.xingshanle.bean.mine.CityBean;
import com.zenvania.xingshanle.bean.mine.ProviceBean;
import com.zenvania.xingshanle.bean.mine.RegisterBean;
import com.zenvania.xingshanle.bean.mine.TownBean;
import com.zenvania.xingshanle.bean.mine.UserBean;
import com.zenvania.xingshanle.bean.mine.UserThirdBean;
import com.zenvania.xingshanle.common.Constants;
import com.zenvania.xingshanle.common.HttpListener;
import com.zenvania.xingshanle.common.RequestManager;
import com.zenvania.xingshanle.model.common.HttpErrorModel;
import com.zenvania.xingshanle.model.common.HttpSuccessModel;
import com.zenvania.xingshanle.model.common.ILoadPVListener;
import com.zenvania.xingshanle.ui.utils.DateUtil;
import com.zenvania.xingshanle.ui.utils.ParseJsonUtils;
import com.zenvania.xingshanle.ui.utils.PreferencesUtil;
import com.socks.library.KLog;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * All requests issued on one instance report through the same listener. A screen that fires
 * several requests must therefore tell the results apart by the type of object it receives.
 */
public class UserModel {
    /**
     * Used for every preference read and write and passed as the context of every request.
     */
    private Context mContext;
    /**
     * Receives every parsed result and every error; the one-argument constructor leaves it null.
     */
    private ILoadPVListener mLoadPVListener;

    public UserModel(Context context, ILoadPVListener loadPVListener) {
        mContext = context;
        mLoadPVListener = loadPVListener;
    }

    /**
     * Suits only the preference helpers such as getAppToken, getUserToken and the save methods.
     * Sending requests needs the two-argument constructor, because httpListener calls
     * mLoadPVListener on every response.
     */
    public UserModel(Context context) {
        mContext = context;
    }

    /**
     * Single callback for every request in this class. The what argument is the request code each
     * method passed to sendPost, and that code alone picks the bean type; an unknown code falls to
     * default and nothing is delivered.
     */
    HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            // The body is turned back into text because ParseJsonUtils.getBean takes a JSON
            // string; case 2004 forwards this same string unparsed.
            String jsonStr = response.get().toString();
            KLog.i("jsonStr", jsonStr);
            KLog.json("jsonStr", jsonStr);
            switch (what) {
                case 1001:
                    MainBean main = ParseJsonUtils.getBean(jsonStr, MainBean.class);
                    mLoadPVListener.onLoadComplete(main);
                    break;
                case 1002:
                    ConfigBean configBean = ParseJsonUtils.getBean(jsonStr, ConfigBean.class);
                    mLoadPVListener.onLoadComplete(configBean);
                    break;
                case 2000:
                    RegisterBean registerBean = ParseJsonUtils.getBean(jsonStr, RegisterBean.class);
                    mLoadPVListener.onLoadComplete(registerBean);
                    break;
                case 2001:
                    UserBean mUserBean = ParseJsonUtils.getBean(jsonStr, UserBean.class);
                    mLoadPVListener.onLoadComplete(mUserBean);
                    break;
                case 1000:
                    AppTokenBean mTokenBean = ParseJsonUtils.getBean(jsonStr, AppTokenBean.class);
                    mLoadPVListener.onLoadComplete(mTokenBean);
                    break;
                // The SMS push result is only logged, so getCode callers get no onLoadComplete on
                // success, only on failure through onFailed.
                case 1004:
                    KLog.json(jsonStr);
                    break;
                case 1006:
                    RetrievePwdBean mPwdBean = ParseJsonUtils.getBean(jsonStr, RetrievePwdBean.class);
                    mLoadPVListener.onLoadComplete(mPwdBean);
                    break;
                case 1007:
                    HttpSuccessModel mTwoBean = ParseJsonUtils.getBean(jsonStr, HttpSuccessModel.class);
                    mLoadPVListener.onLoadComplete(mTwoBean);
                    break;
                // Region levels are told apart only by code: 10101 provinces, 10102 cities, 10103
                // areas and 10104 towns, as chosen in getAreaJson from the parent type.
                case 10101:
                    ProviceBean proviceBean = ParseJsonUtils.getBean(jsonStr, ProviceBean.class);
                    mLoadPVListener.onLoadComplete(proviceBean);
                    break;
                case 10102:
                    CityBean cityBean = ParseJsonUtils.getBean(jsonStr, CityBean.class);
                    mLoadPVListener.onLoadComplete(cityBean);
                    break;
                case 10103:
                    AreaBean areaBean = ParseJsonUtils.getBean(jsonStr, AreaBean.class);
                    mLoadPVListener.onLoadComplete(areaBean);
                    break;
                case 10104:
                    TownBean townBean = ParseJsonUtils.getBean(jsonStr, TownBean.class);
                    mLoadPVListener.onLoadComplete(townBean);
                    break;
                case 2004:
                    // 原始 JSON 直接交给调用方
                    mLoadPVListener.onLoadComplete(jsonStr);
                    break;
                // Response to complete(). The avatar and nickname saved here come from the fields
                // complete() set when it sent the request, not from the parsed body, so complete()
                // must have run on this same instance first. If two complete() calls overlap, both
                // responses store the values of the later call.
                case 2005:
                    MallAddSuccessBean complete = ParseJsonUtils.getBean(jsonStr, MallAddSuccessBean.class);
                    //保存到本地
                    PreferencesUtil.put(mContext, "headicon", headimgs);
                    PreferencesUtil.put(mContext, "nickname", nicknames);
                    mLoadPVListener.onLoadComplete(complete);
                    break;
                // Codes 2010, 2015, 2006, 2008 and 2009 all parse to the same HttpSuccessModel, so
                // the listener cannot tell them apart by type. A screen that issues more than one
                // of these needs its own way to know which one finished.
                case 2010:
                    HttpSuccessModel disability = ParseJsonUtils.getBean(jsonStr, HttpSuccessModel.class);
                    mLoadPVListener.onLoadComplete(disability);
                    break;
                case 2015:
                    HttpSuccessModel students = ParseJsonUtils.getBean(jsonStr, HttpSuccessModel.class);
                    mLoadPVListener.onLoadComplete(students);
                    break;
                case 2006:
                    HttpSuccessModel upPwd = ParseJsonUtils.getBean(jsonStr, HttpSuccessModel.class);
                    mLoadPVListener.onLoadComplete(upPwd);
                    break;
                case 2008:
                    HttpSuccessModel upEmail = ParseJsonUtils.getBean(jsonStr, HttpSuccessModel.class);
                    mLoadPVListener.onLoadComplete(upEmail);
                    break;
                case 2009:
                    HttpSuccessModel verifyEmail = ParseJsonUtils.getBean(jsonStr, HttpSuccessModel.class);
                    mLoadPVListener.onLoadComplete(verifyEmail);
                    break;
                // The bean is picked by a substring search on the raw text, in this order: a body
                // containing MemberVolunteer is a volunteer, otherwise one containing MemberInfo
                // is an employer, otherwise a visitor. A body holding both keys is parsed as a
                // volunteer, and the keys match anywhere in the text, values included.
                case 2019:
                    if (jsonStr.contains("MemberVolunteer")) {//义工用户信息
                        HelperVolunteerUserInfoBean helperVolunteerUserInfoBean = ParseJsonUtils.getBean(jsonStr, HelperVolunteerUserInfoBean.class);
                        mLoadPVListener.onLoadComplete(helperVolunteerUserInfoBean);
                    } else if (jsonStr.contains("MemberInfo")) {//雇主用户信息
                        HelperEmployerUserInfoBean helperEmployerUserInfoBean = ParseJsonUtils.getBean(jsonStr, HelperEmployerUserInfoBean.class);
                        mLoadPVListener.onLoadComplete(helperEmployerUserInfoBean);
                    } else {//访客用户信息
                        HelperVisitorInfoBean helperVisitorInfoBean = ParseJsonUtils.getBean(jsonStr, HelperVisitorInfoBean.class);
                        mLoadPVListener.onLoadComplete(helperVisitorInfoBean);
                    }
                    break;
                // newAddr and editAddr both report here, so creation and update reach the listener
                // as the same success model.
                case 2020:
                    HttpSuccessModel newAddr = ParseJsonUtils.getBean(jsonStr, HttpSuccessModel.class);
                    mLoadPVListener.onLoadComplete(newAddr);
                    break;
                case 2021:
                    UserAddressListBean listAddr = ParseJsonUtils.getBean(jsonStr, UserAddressListBean.class);
                    mLoadPVListener.onLoadComplete(listAddr);
                    break;
                case 2022:
                    UserDefaultAddressBean getAddr = ParseJsonUtils.getBean(jsonStr, UserDefaultAddressBean.class);
                    mLoadPVListener.onLoadComplete(getAddr);
                    break;
                // setDefaultAddr and delAddr both use code 2023, and the result carries no sign of
                // which status was sent.
                case 2023:
                    MallDelSuccessBean setAddr = ParseJsonUtils.getBean(jsonStr, MallDelSuccessBean.class);
                    mLoadPVListener.onLoadComplete(setAddr);
                    break;
                case 2024:
                    MallAddressInfoBean Addr = ParseJsonUtils.getBean(jsonStr, MallAddressInfoBean.class);
                    mLoadPVListener.onLoadComplete(Addr);
                    break;
                // indexMedia and indexCompanion post to the same endpoint. Only the request code
                // each one sets decides whether the body is read as HomeMedia or HomeCompanion.
                case 100102:
                    HomeMedia media = ParseJsonUtils.getBean(jsonStr, HomeMedia.class);
                    mLoadPVListener.onLoadComplete(media);
                    break;
                case 100101:
                    HomeCompanion companion1 = ParseJsonUtils.getBean(jsonStr, HomeCompanion.class);
                    mLoadPVListener.onLoadComplete(companion1);
                    break;
                case 10311:
                    TopandComBean topandComBean = ParseJsonUtils.getBean(jsonStr, TopandComBean.class);
                    mLoadPVListener.onLoadComplete(topandComBean);
                    break;
                case 1033:
                    AppVersionBean versionBean = ParseJsonUtils.getBean(jsonStr, AppVersionBean.class);
                    mLoadPVListener.onLoadComplete(versionBean);
                    break;
                // Third-party login stores the session in preferences before the listener runs, so
                // the listener can already read the new usertoken.
                case 2003:
                    BindLoginBean bindLoginBean = ParseJsonUtils.getBean(jsonStr, BindLoginBean.class);
                    saveBindLoginPreferences(bindLoginBean);
                    mLoadPVListener.onLoadComplete(bindLoginBean);
                    break;
                // The phone-binding result goes through the UserThirdBean overload of the same
                // save routine, also before the listener is notified.
                case 20241:
                    KLog.i("jsonStr", jsonStr);
                    UserThirdBean userThirdBean = ParseJsonUtils.getBean(jsonStr, UserThirdBean.class);
                    saveBindLoginPreferences(userThirdBean);
                    mLoadPVListener.onLoadComplete(userThirdBean);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFailed(int what, String jsonStr) {
            KLog.i("jsonStr", jsonStr);
            KLog.json("jsonStr", jsonStr);
            HttpErrorModel errorModel = ParseJsonUtils.getBean(jsonStr, HttpErrorModel.class);
            mLoadPVListener.onLoadComplete(errorModel);
        }
    };


    //取本地保存的appToken
    public String getAppToken(Context ctx) {
        // Reads the token stored under the APPTOKEN preference group and returns the empty string
        // when none is saved. Callers put the result into their maps unconditionally, so an empty
        // apptoken is sent rather than the parameter being left out.
        return (String) PreferencesUtil.get(ctx, "APPTOKEN", "APPTOKEN", "");
    }

    /**
     * 登录
     */
    public void login(String userName, String password) {
        // Sends the stored app token with the credentials. The UserBean result is only forwarded,
        // and this class never calls saveLoginPreferences itself, so the caller must store the
        // session.
        Map<String, String> params = new HashMap<>();
        params.put("username", userName);
        params.put("password", password);
        params.put("port", "android");
        params.put("apptoken", getAppToken(mContext));
        RequestManager.getRequestInstance()
                .sendPost(mContext, params, "https://api.example/public/login", 2001,
                        httpListener, true,
                        true, false);
    }

    /**
     * 第三方登录
     */
    public void bindlogin(String openid, String nickname, String headimgurl, String type) {
        // Unlike login, sends no app token. The reply is stored through saveBindLoginPreferences
        // in the 2003 case.
        Map<String, String> params = new HashMap<>();
        params.put("openid", openid);
        params.put("nickname", nickname);
        params.put("headimgurl", headimgurl);
        params.put("type", type);
        params.put("port", "android");
        RequestManager.getRequestInstance()
                .sendPost(mContext, params, "https://api.example/public/bindlogin", 2003,
                        httpListener, true,
                        true, false);
    }

    // 提交用户绑定手机号
    public void bindMobile(String OpenId, String type, String mobile, String headimgurl, String nickname, String code) {
        Map<String, String> params = new HashMap<>();
        params.put("apptoken", getAppToken(mContext));
        params.put("openid", OpenId);
        // type must not be null because it is lowercased before sending; for example, ABC is sent
        // as abc.
        params.put("type", type.toLowerCase());
        params.put("port", "android");
        params.put("mobile", mobile);
        params.put("headimgurl", headimgurl);
        params.put("nickname", nickname);
        params.put("code", code);
        params.put("from_type", "bind");
        RequestManager.getRequestInstance()
                .sendPost(mContext, params, "https://api.example/public/bindMobile", 20241,
                        httpListener, true,
                        false, true);
    }

    /**
     * 检查app更新
     */
    public void getAppversion() {
        // Empty body: the version check sends neither an app token nor a user token.
        Map<String, String> params = new HashMap<>();
        RequestManager.getRequestInstance()
                .sendPost(mContext, params, "https://api.example/public/appversion", 1033,
                        httpListener, true,
                        false, false);
    }

    /**
     * app请求授权码
     */
    public void getAppToken() {
        Map<String, String> params = new HashMap<>();
        // The save time is written before the request goes out, so it records when a token was
        // last requested even if the request then fails. The token itself reaches the listener as
        // AppTokenBean in case 1000; this method doesn't store it.
        PreferencesUtil.put(mContext, "APPTOKEN", "saveTime", DateUtil.getTime());
        params.put("appid", Constants.APPID);
        params.put("appsecret", Constants.APPSECRET);
        RequestManager.getRequestInstance()
                .sendPost(mContext, params, "https://api.example/Public/apptoken", 1000,
                        httpListener, true,
                        false, true);
    }

    /**
     * 用户注册
     */
    public void register(Context ctx, String userName, String password,
                         String password_confirm, String mobile,
                         String vcode, String mobilecode) {
        Map<String, String> params = new HashMap<>();
        // Fields are added only when username, both passwords and mobile are all non-empty.
        // Otherwise the request is still sent, with an empty map. The vcode argument goes out
        // under the email key, and pid is fixed at 0.
        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password)
                && !TextUtils.isEmpty(password_confirm) && !TextUtils.isEmpty(mobile)) {
            params.put("username", userName);
            params.put("password", password);
            params.put("repassword", password_confirm);
            params.put("mobile", mobile);
            params.put("email", vcode);
            params.put("apptoken", getAppToken(mContext));
            params.put("mobilecode", mobilecode);
            params.put("pid", "0");
            params.put("port", "android");
        }
        RequestManager.getRequestInstance()
                .sendPost(mContext, params, "https://api.example/public/register", 2000,
                        httpListener, true,
                        true, false);
    }

    public void topandCom() {
        // The result is parsed as TopandComBean under code 10311.
        Map<String, String> params = new HashMap<>();
        params.put("apptoken", getAppToken(mContext));
        RequestManager.getRequestInstance()
                .sendPost(mContext, params, "https://api.example/news/topandcom", 10311,
                        httpListener, true,
                        false, true);
    }

    /**
     * 短信验证码
     */
    public void getCode(String mobile, String type) {
        Map<String, String> params = new HashMap<>();
        // Mobile and from_type are added only when both are non-empty; otherwise an empty map is
        // posted.
        if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(type)) {
            params.put("mobile", mobile);
            params.put("from_type", type);
        }
        RequestManager.getRequestInstance()
                .sendPost(mContext, params, "https://api.example/Sms/push", 1004,
                        httpListener, true, false,
                        false);
    }

    /**
     * 修改密码
     *
     * @param ctx
     */
    public void upPwd(Context ctx, String oldpassword, String newpassword) {
        Map<String, String> params = new HashMap<>();
        // Both passwords and the user token are added only when both passwords are non-empty.
        // Otherwise an empty body is posted and the failure arrives through onFailed.
        if (!TextUtils.isEmpty(oldpassword) && !TextUtils.isEmpty(newpassword)) {
            params.put("oldpassword", oldpassword);
            params.put("password", newpassword);
            params.put("usertoken[usertoken]", getUserToken(mContext));
        }
        RequestManager.getRequestInstance()
                .sendPost(mContext, params, "https://api.example/member/editpass", 2006,
                        httpListener, true,
                        true, false);
    }

    /**
     * 修改邮箱
     *
     * @param ctx
     */
    public void upEmail(Context ctx, String oldemail, String newemail, String code) {
        Map<String, String> params = new HashMap<>();
        // Nothing is sent in the body, not even the user token, unless the old email, the new
        // email and the code are all non-empty.
        if (!TextUtils.isEmpty(oldemail) && !TextUtils.isEmpty(newemail) && !TextUtils.isEmpty(code)) {
            params.put("email", oldemail);
            params.put("new_email", newemail);
            params.put("email_code", code);
            params.put("usertoken[usertoken]", getUserToken(mContext));
        }
        RequestManager.getRequestInstance()
                .sendPost(mContext, params, "https://api.example/member/editEmail", 2008,
                        httpListener, true,
                        true, false);
    }


    /**
     * 获取验证码
     *
     * @param ctx
     */
    public void verifyEmail(Context ctx, String email) {
        Map<String, String> params = new HashMap<>();
        // The email and the user token go out only for a non-empty email; the reply is a generic
        // success model under 2009.
        if (!TextUtils.isEmpty(email)) {
            params.put("email", email);
            params.put("usertoken[usertoken]", getUserToken(mContext));
        }
        RequestManager.getRequestInstance()
                .sendPost(mContext, params, "https://api.example/member/sendEmail", 2009,
                        httpListener, true,
                        true, false);
    }

    /**
     * 获取用户的信息
     *
     * @param ctx
     */
    public void getHelpUserInfo(Context ctx, String uid) {
        Map<String, String> params = new HashMap<>();
        // With an empty uid no token is sent either. The reply is routed by the substring checks
        // of case 2019.
        if (!TextUtils.isEmpty(uid)) {
            params.put("usertoken[usertoken]", getUserToken(mContext));
            params.put("uid", uid);
        }
        RequestManager.getRequestInstance()
                .sendPost(mContext, params, "https://api.example/member/viewuser", 2019,
                        httpListener, true,
                        true, false);
    }

    /**
     * 残健认证
     *
     * @param ctx
     */
    public void AttestDisability(Context ctx, Map<String, String> params) {
        // Adds the user token into the caller's own map, so the map passed in is changed and
        // reused as the request body.
        params.put("usertoken[usertoken]", getUserToken(mContext));
        RequestManager.getRequestInstance()
                .sendPost(mContext, params, "https://api.example/member/attest_cjr", 2010,
                        httpListener, true,
                        false, false);
    }

    /**
     * 学生认证
     *
     * @param ctx
     */
    public void AtteStudent(Context ctx, Map<String, String> params) {
        // Same pattern as AttestDisability: the caller's map gains the token and becomes the body,
        // answered under 2015.
        params.put("usertoken[usertoken]", getUserToken(mContext));
        RequestManager.getRequestInstance()
                .sendPost(mContext, params, "https://api.example/member/attest_pks", 2015,
                        httpListener, true,
                        false, false);
    }

    /**
     * 省市区街道联动，按上级类型请求下一级数据
     */
    public void getAreaJson(String id, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("type", type);
        params.put("apptoken", getAppToken(mContext));
        // The code names the level being requested, which is one below the parent type. For
        // example, type city with a city id gives what 10103, so the reply is read as AreaBean;
        // any type other than the three listed keeps 10101 and reads provinces. type must not be
        // null, because a string switch on null throws.
        int what = 10101;
        switch (type) {
            case "provice":
                what = 10102;
                break;
            case "city":
                what = 10103;
                break;
            case "county":
                what = 10104;
                break;
        }
        RequestManager.getRequestInstance()
                .sendPost(mContext, params, "https://api.example//ajax/getAreaJson", what,
                        httpListener, true,
                        true, true);
    }

    /**
     * 加载全局缓存列表
     */
    public void getMenuData(String cityId, String portid) {
        // The reply is parsed as MainBean under code 1001.
        Map<String, String> params = new HashMap<>();
        params.put("cityId", cityId);
        params.put("portid", portid);
        params.put("apptoken", getAppToken(mContext));
        RequestManager.getRequestInstance()
                .sendPost(mContext, params, "https://api.example/public/cachegloballist", 1001,
                        httpListener, true,
                        false, true);
    }

    /**
     * 应用初始化参数
     */
    public void getAppConfig() {
        Map<String, String> params = new HashMap<>();
        params.put("apptoken", getAppToken(mContext));
        RequestManager.getRequestInstance()
                .sendPost(mContext, params, "https://api.example/public/config", 1002,
                        httpListener, true,
                        false, true);
    }

    //主页陪伴列表
    public void indexCompanion(String cate_id, int p, int limit) {
        Map<String, String> params = new HashMap<>();
        params.put("apptoken", getAppToken(mContext));
        params.put("cate_id", cate_id);
        // Page number and size are sent as decimal strings; for example, p 2 and limit 10 become
        // "2" and "10".
        params.put("p", String.valueOf(p));
        params.put("limit", String.valueOf(limit));
        RequestManager.getRequestInstance()
                .sendPost(mContext, params, "https://api.example/link/index", 100101,
                        httpListener, true,
                        false, true);
    }

    //主页媒体列表
    public void indexMedia(String cate_id, int p, int limit) {
        // Same endpoint and parameters as indexCompanion. Only request code 100102 makes the
        // response parse as HomeMedia.
        Map<String, String> params = new HashMap<>();
        params.put("apptoken", getAppToken(mContext));
        params.put("cate_id", cate_id);
        params.put("p", String.valueOf(p));
        params.put("limit", String.valueOf(limit));
        RequestManager.getRequestInstance()
                .sendPost(mContext, params, "https://api.example/link/index", 100102,
                        httpListener, true,
                        false, true);
    }


    /**
     * 找回密码
     */
    public void retrievePwsd(String type, String mobile) {
        Map<String, String> params = new HashMap<>();
        // type is fixed at 1. The caller's type goes into mode and the mobile number into code,
        // and the parsed RetrievePwdBean comes back under 1006.
        params.put("type", "1");
        params.put("mode", type);
        params.put("code", mobile);
        RequestManager.getRequestInstance()
                .sendPost(mContext, params, "https://api.example/help/retrievePwsd", 1006,
                        httpListener, true,
                        false, true);
    }

    /**
     * 找回密码第2步
     */
    public void retrieveTwo(String smsid, String type, String password_confirme) {
        Map<String, String> params = new HashMap<>();
        // Sends the caller's smsid and new password with the same fixed type and caller mode; the
        // answer is a generic success model under 1007.
        params.put("type", "1");
        params.put("smsid", smsid);
        params.put("password", password_confirme);
        params.put("mode", type);
        RequestManager.getRequestInstance()
                .sendPost(mContext, params, "https://api.example/help/retrieveTwo", 1007,
                        httpListener, true,
                        false, true);
    }

    /**
     * 新增收货地址
     */
    public void newAddr(String realname, String tel, String province_id, String city_id,
                        String area_id, String zip_code, String address, String uid) {
        Map<String, String> params = new HashMap<>();
        // Sends no id. editAddr posts to the same endpoint with the same code and adds id, so that
        // key alone separates an update from a creation in this request.
        params.put("usertoken[usertoken]", getUserToken(mContext));
        params.put("realname", realname);
        params.put("tel", tel);
        params.put("province_id", province_id);
        params.put("city_id", city_id);
        params.put("area_id", area_id);
        params.put("zip_code", zip_code);
        params.put("address", address);
        params.put("uid", uid);
        RequestManager.getRequestInstance()
                .sendPost(mContext, params, "https://api.example/member/newAddr", 2020,
                        httpListener, true,
                        true, false);
    }

    /**
     * 编辑收货地址
     */
    public void editAddr(String realname, String tel, String province_id, String city_id,
                         String area_id, String zip_code, String address, String uid, String id) {
        // Identical to newAddr apart from the trailing id of the address being edited.
        Map<String, String> params = new HashMap<>();
        params.put("usertoken[usertoken]", getUserToken(mContext));
        params.put("realname", realname);
        params.put("tel", tel);
        params.put("province_id", province_id);
        params.put("city_id", city_id);
        params.put("area_id", area_id);
        params.put("zip_code", zip_code);
        params.put("address", address);
        params.put("uid", uid);
        params.put("id", id);
        RequestManager.getRequestInstance()
                .sendPost(mContext, params, "https://api.example/member/newAddr", 2020,
                        httpListener, true,
                        true, false);
    }

    /**
     * 收货地址列表
     */
    public void listAddr() {
        // Only the user token is sent; the list comes back as UserAddressListBean under 2021.
        Map<String, String> params = new HashMap<>();
        params.put("usertoken[usertoken]", getUserToken(mContext));
        RequestManager.getRequestInstance()
                .sendPost(mContext, params, "https://api.example/member/listAddr", 2021,
                        httpListener, true,
                        true, false);
    }

    /**
     * 获取默认地址
     */
    public void getAddr(String uid) {
        Map<String, String> params = new HashMap<>();
        params.put("usertoken[usertoken]", getUserToken(mContext));
        params.put("uid", uid);
        RequestManager.getRequestInstance()
                .sendPost(mContext, params, "https://api.example/member/getAddr", 2022,
                        httpListener, true,
                        false, true);
    }

    /**
     * 设置默认地址
     */
    public void setDefaultAddr( String id) {
        // status 1 marks the address as default; delAddr sends -1 to the same endpoint.
        Map<String, String> params = new HashMap<>();
        params.put("usertoken[usertoken]", getUserToken(mContext));
        params.put("id", id);
        params.put("status", "1");
        RequestManager.getRequestInstance()
                .sendPost(mContext, params, "https://api.example/member/setAddr", 2023,
                        httpListener, true,
                        false, true);
    }

    /**
     * 删除地址
     */
    public void delAddr(String id) {
        // status -1 is what makes this a deletion, since the endpoint and code match
        // setDefaultAddr.
        Map<String, String> params = new HashMap<>();
        params.put("usertoken[usertoken]", getUserToken(mContext));
        params.put("id", id);
        params.put("status", "-1");
        RequestManager.getRequestInstance()
                .sendPost(mContext, params, "https://api.example/member/setAddr", 2023,
                        httpListener, true,
                        false, true);
    }

    /**
     * 获取地址详情
     */
    public void Addr(String id) {
        // The detail of one address comes back as MallAddressInfoBean under 2024.
        Map<String, String> params = new HashMap<>();
        params.put("usertoken[usertoken]", getUserToken(mContext));
        params.put("id", id);
        RequestManager.getRequestInstance()
                .sendPost(mContext, params, "https://api.example/member/addr", 2024,
                        httpListener, true,
                        false, true);
    }

    //完善用户信息
    private String headimgs, nicknames;

    /**
     * Besides sending the profile, this keeps headimg and nickname in fields that case 2005 writes
     * to preferences once the server answers. The next call overwrites those copies.
     */
    public void complete(String nickname, String sex, String marriage, String education,
                         String family_name, String id, String headimg) {
        Map<String, String> params = new HashMap<>();
        params.put("usertoken[usertoken]", getUserToken(mContext));
        params.put("nickname", nickname);
        params.put("sex", sex);
        params.put("marriage", marriage);
        params.put("education", education);
        params.put("family_name", family_name);
        params.put("headimg", headimg);
        params.put("id", id);
        headimgs = headimg;
        nicknames = nickname;
        RequestManager.getRequestInstance()
                .sendPost(mContext, params, "https://api.example/member/complete", 2005,
                        httpListener, true,
                        true, false);
    }

    /**
     * 个人首页
     */
    public void getUserInfo() {
        // The reply reaches the listener as raw JSON text under 2004, not as a bean.
        Map<String, String> params = new HashMap<>();
        params.put("usertoken[usertoken]", getUserToken(mContext));
        RequestManager.getRequestInstance()
                .sendPost(mContext, params, "https://api.example/member/info", 2004,
                        httpListener, true,
                        true, false);
    }

    //保存当前登录用户信息
    public void saveLoginPreferences(UserBean userBean) {
        // Stores the session under plain keys. id and uid both receive the same user id, and
        // identity receives the group id. The bean's data section and its usertoken must be
        // present, because the chained getters are called on them.
        PreferencesUtil.put(mContext, "islogin", true);
        PreferencesUtil.put(mContext, "usertoken", userBean.getData().getUsertoken().getUsertoken());
        PreferencesUtil.put(mContext, "headicon", userBean.getData().getHeadimg());
        PreferencesUtil.put(mContext, "nickname", userBean.getData().getNickname());
        PreferencesUtil.put(mContext, "id", userBean.getData().getId());
        PreferencesUtil.put(mContext, "sex", userBean.getData().getSex());
        PreferencesUtil.put(mContext, "uid", userBean.getData().getId());
        PreferencesUtil.put(mContext, "identity", userBean.getData().getGroupid());
    }

    //保存当前登录用户信息
    public void saveBindLoginPreferences(BindLoginBean bindLoginBean) {
        // Same key set as saveLoginPreferences, filled from a BindLoginBean; case 2003 calls it
        // before notifying the listener.
        PreferencesUtil.put(mContext, "islogin", true);
        PreferencesUtil.put(mContext, "usertoken", bindLoginBean.getData().getUsertoken().getUsertoken());
        PreferencesUtil.put(mContext, "headicon", bindLoginBean.getData().getHeadimg());
        PreferencesUtil.put(mContext, "nickname", bindLoginBean.getData().getNickname());
        PreferencesUtil.put(mContext, "id", bindLoginBean.getData().getId());
        PreferencesUtil.put(mContext, "sex", bindLoginBean.getData().getSex());
        PreferencesUtil.put(mContext, "uid", bindLoginBean.getData().getId());
        PreferencesUtil.put(mContext, "identity", bindLoginBean.getData().getGroupid());
    }

    //保存当前登录用户信息
    public void saveBindLoginPreferences(UserThirdBean bindMobileBean) {
        // UserThirdBean variant of the same writes, used by case 20241 after phone binding.
        PreferencesUtil.put(mContext, "islogin", true);
        PreferencesUtil.put(mContext, "usertoken", bindMobileBean.getData().getUsertoken().getUsertoken());
        PreferencesUtil.put(mContext, "headicon", bindMobileBean.getData().getHeadimg());
        PreferencesUtil.put(mContext, "nickname", bindMobileBean.getData().getNickname());
        PreferencesUtil.put(mContext, "id", bindMobileBean.getData().getId());
        PreferencesUtil.put(mContext, "sex", bindMobileBean.getData().getSex());
        PreferencesUtil.put(mContext, "uid", bindMobileBean.getData().getId());
        PreferencesUtil.put(mContext, "identity", bindMobileBean.getData().getGroupid());
    }

    //取本地保存的usertoken
    public String getUserToken(Context ctx) {
        // Uses the three-argument get, whereas getAppToken uses the four-argument form with
        // APPTOKEN. Returns empty when nothing is saved, and the methods that add the token send
        // that empty value as it is.
        return (String) PreferencesUtil.get(ctx, "usertoken", "");
    }
}
