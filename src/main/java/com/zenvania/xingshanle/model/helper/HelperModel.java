/*
 * Builds the help-order requests (create, edit, lists, negotiation, agreement, ending, cancelling,
 * reviews, payment and user info) as POST parameter maps. Each method sends its map through
 * RequestManager with its own request code and the shared httpListener. That listener switches on
 * the code to choose the bean class for the JSON reply, and it passes the bean to
 * ILoadPVListener.onLoadComplete(Object); a failure arrives as an HttpErrorModel. Every request
 * method reads the user token from preferences at call time and sends it under the key
 * usertoken[usertoken], though several do so only when their key argument is non-empty.
 */
package com.zenvania.xingshanle.model.helper;

import android.content.Context;
import android.text.TextUtils;

import com.zenvania.xingshanle.bean.helper.HelperAllListBean;
import com.zenvania.xingshanle.bean.helper.HelperAttachedInfoBean;
import com.zenvania.xingshanle.bean.helper.HelperHistoryListBean;
import com.zenvania.xingshanle.bean.helper.HelperJointListBean;
import com.zenvania.xingshanle.bean.helper.HelperMyListBean;
import com.zenvania.xingshanle.bean.helper.HelperOrderViewBean;
import com.zenvania.xingshanle.bean.helper.HttpEmployerSuccessModel;
import com.zenvania.xingshanle.bean.helper.OdfeeBean;
import com.zenvania.xingshanle.bean.helper.OrderDetailisBean;
import com.zenvania.xingshanle.bean.helper.UserInfoBean;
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

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 助老接口model层
 */

public class HelperModel {
    /**
     * Receives every parsed reply. Only the two-argument constructor sets it, so an instance built
     * with just a Context has no listener for its replies.
     */
    private ILoadPVListener mLoadPVListener;
    /**
     * Used by addPraramsToken and by the methods that take no Context of their own: getOdfee,
     * getOrderDetails, getHistoryList, reviews, orderState and helptopay.
     */
    private Context mContext;


    public HelperModel(Context mContext, ILoadPVListener loadPVListener) {
        this.mContext = mContext;
        this.mLoadPVListener = loadPVListener;
    }

    public HelperModel(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 在请求参数中加入usertoken
     */
    private void addPraramsToken(Map<String, String> params) {
        //token
        String mUserToken = (String) PreferencesUtil.get(mContext, "usertoken", "");
        // Uses the same preference key as getUserToken, but always reads it through the field
        // mContext rather than a passed context.
        params.put("usertoken[usertoken]", mUserToken);
    }

    /**
     * 获取usertoken
     */
    private String getUserToken(Context mContext) {
        // Read fresh on each call, so a token saved after this model was built is still used.
        return (String) PreferencesUtil.get(mContext, "usertoken", "");
    }

    /**
     * One listener serves every request. The what argument is matched against the code each method
     * passes to sendPost.
     */
    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            // The reply object is turned back into text so ParseJsonUtils can map it onto the bean
            // class chosen below.
            String jsonStr = response.get().toString();
            KLog.i("jsonStr", jsonStr);
            KLog.json("jsonStr", jsonStr);
            // Codes not listed here produce no callback. Codes 100, 103, 111, 113, 114, 121, 122,
            // 124 and 125 all yield an HttpSuccessModel, so a caller with more than one of those
            // requests in flight cannot tell which one answered from the object's type alone.
            switch (what) {
                case 100://增加求助信息

                    HttpSuccessModel Bean = ParseJsonUtils.getBean(jsonStr,
                            HttpSuccessModel.class);
                    mLoadPVListener.onLoadComplete(Bean);
                    break;
                case 101://所有助老列表
                    HelperAllListBean helperAllListBean = ParseJsonUtils.getBean(jsonStr,
                            HelperAllListBean.class);
                    mLoadPVListener.onLoadComplete(helperAllListBean);
                    break;
                case 102://我的助老列表（我的求助列表）
                    HelperMyListBean helperMyListBean = ParseJsonUtils.getBean(jsonStr,
                            HelperMyListBean.class);
                    mLoadPVListener.onLoadComplete(helperMyListBean);
                    break;
                case 103://修改求助信息
                    HttpSuccessModel editOrder = ParseJsonUtils.getBean(jsonStr,
                            HttpSuccessModel.class);
                    mLoadPVListener.onLoadComplete(editOrder);
                    break;
                // This is the reply to getOrderList, even though that method's name speaks of an
                // order list.
                case 106://助老参与列表（我的参与列表）
                    HelperJointListBean helperJointListBean = ParseJsonUtils.getBean(jsonStr,
                            HelperJointListBean.class);
                    mLoadPVListener.onLoadComplete(helperJointListBean);
                    break;
                case 110://帮助信息查看订单
                    HelperAttachedInfoBean helperAttachedInfoBean = ParseJsonUtils.getBean(jsonStr,
                            HelperAttachedInfoBean.class);
                    mLoadPVListener.onLoadComplete(helperAttachedInfoBean);
                    break;
                case 111://结束求助信息
                    HttpSuccessModel overorder = ParseJsonUtils.getBean(jsonStr,
                            HttpSuccessModel.class);
                    mLoadPVListener.onLoadComplete(overorder);
                    break;
                case 113://助老发布内容过程中洽谈
                    HttpSuccessModel upTalk = ParseJsonUtils.getBean(jsonStr,
                            HttpSuccessModel.class);
                    mLoadPVListener.onLoadComplete(upTalk);
                    break;
                case 114://助老发布内容过中的协商同意
                    HttpSuccessModel agree = ParseJsonUtils.getBean(jsonStr,
                            HttpSuccessModel.class);
                    mLoadPVListener.onLoadComplete(agree);
                    break;
                case 115://助老发布内容过程中求助状态查看
                    HelperOrderViewBean helperOrderViewBean = ParseJsonUtils.getBean(jsonStr,
                            HelperOrderViewBean.class);
                    mLoadPVListener.onLoadComplete(helperOrderViewBean);
                    break;
                case 118://助老工时类型列表
                    OdfeeBean odfeeBean = ParseJsonUtils.getBean(jsonStr,
                            OdfeeBean.class);
                    mLoadPVListener.onLoadComplete(odfeeBean);
                    break;
                case 120://助老来自发布人的订单详情列表
                    OrderDetailisBean bean = ParseJsonUtils.getBean(jsonStr,
                            OrderDetailisBean.class);
                    mLoadPVListener.onLoadComplete(bean);
                    break;
                case 121://助老修改全部信息
                    HttpSuccessModel edit = ParseJsonUtils.getBean(jsonStr,
                            HttpSuccessModel.class);
                    mLoadPVListener.onLoadComplete(edit);
                    break;
                case 122://帮助信息的取消订单
                    HttpSuccessModel cancel = ParseJsonUtils.getBean(jsonStr,
                            HttpSuccessModel.class);
                    mLoadPVListener.onLoadComplete(cancel);
                    break;
                case 123://帮助信息的历史记录
                    HelperHistoryListBean historyListBeans = ParseJsonUtils.getBean(jsonStr,
                            HelperHistoryListBean.class);
                    mLoadPVListener.onLoadComplete(historyListBeans);
                    break;
                case 124://对订单的评价
                    HttpSuccessModel reviews = ParseJsonUtils.getBean(jsonStr,
                            HttpSuccessModel.class);
                    mLoadPVListener.onLoadComplete(reviews);
                    break;
                case 125://填单界面删除行程
                    HttpSuccessModel delStroke = ParseJsonUtils.getBean(jsonStr,
                            HttpSuccessModel.class);
                    mLoadPVListener.onLoadComplete(delStroke);
                    break;
                // This is the reply to orderState. getMyHelpList gets the same bean class under
                // code 102, so the two differ only by which request the caller sent.
                case 126://我的订单的 进行中，已完成、已取消
                    HelperMyListBean helperMyListBeans = ParseJsonUtils.getBean(jsonStr,
                            HelperMyListBean.class);
                    mLoadPVListener.onLoadComplete(helperMyListBeans);
                    break;
                // This is the reply to helptopay. It gets its own HttpEmployerSuccessModel type
                // rather than the shared HttpSuccessModel.
                case 127://雇主端支付完成，订单完成
                    HttpEmployerSuccessModel helptopay = ParseJsonUtils.getBean(jsonStr,
                            HttpEmployerSuccessModel.class);
                    mLoadPVListener.onLoadComplete(helptopay);
                    break;

                //用户基本信息
                case 2004:
                    UserInfoBean userInfoBean = ParseJsonUtils.getBean(jsonStr, UserInfoBean.class);
                    mLoadPVListener.onLoadComplete(userInfoBean);
                    break;
            }
        }

        @Override
        public void onFailed(int what, String jsonStr) {
            // Any failed request, whatever its code, is reported as an HttpErrorModel parsed from
            // the error text.
            HttpErrorModel errorModel = ParseJsonUtils.getBean(jsonStr,
                    HttpErrorModel.class);
            mLoadPVListener.onLoadComplete(errorModel);
        }
    };

    /**
     * 增加帮助信息
     */
    public void add(Context mContext, String title, String start_time, String end_time,
                    String remark, String[] stroke_name, String st_tiem[], String over_time[],
                    String fee_ids, String insure_pay_type) {
        // Trip names, start times and end times arrive as parallel arrays read at the same index.
        // The length of stroke_name sets the count, so st_tiem and over_time must be at least as
        // long, or the loop throws ArrayIndexOutOfBoundsException. Any extra entries in them are
        // dropped.
        Map<String, String> params = new HashMap<>();
        JSONArray stroke_name_array = new JSONArray();
        JSONArray st_tiem_array = new JSONArray();
        JSONArray over_time_array = new JSONArray();
        for (int i = 0; i < stroke_name.length; i++) {

            st_tiem_array.put(st_tiem[i]);
            stroke_name_array.put(stroke_name[i]);
            over_time_array.put(over_time[i]);
        }

        params.put("title", title);
        params.put("start_time", start_time);
        params.put("end_time", end_time);
        params.put("remark", remark);
        // Each array goes as its JSON text in one form field. For example, the names {"A","B"}
        // become ["A","B"].
        params.put("stroke_name", stroke_name_array.toString());
        params.put("st_time", st_tiem_array.toString());
        params.put("over_time", over_time_array.toString());
        params.put("fee_ids", fee_ids);
        params.put("insure_pay_type", insure_pay_type);
        params.put("usertoken[usertoken]", getUserToken(mContext));

        // Code 100 routes the reply to HttpSuccessModel parsing. The same endpoint also serves
        // edit, under code 121.
        RequestManager.getRequestInstance().sendPost(mContext, params, "https://apidata.charity.example/qz/appadd",
                100, httpListener, true, true, false);
    }

    /**
     * 取当前时段的费用清单
     */
    public void getOdfee() {
        Map<String, String> params = new HashMap<>();
        params.put("usertoken[usertoken]", getUserToken(mContext));
        // Code 118 makes the listener parse the fee list as an OdfeeBean. The token comes from the
        // field context.
        RequestManager.getRequestInstance().sendPost(mContext, params, "https://apidata.charity.example/qz/odfee",
                118, httpListener, true, false, true);
    }

    /**
     * 获取订单详情
     *
     * @param mOrderId
     */
    public void getOrderDetails(String mOrderId) {
        Map<String, String> params = new HashMap<>();
        params.put("id", mOrderId);
        // The token is added through addPraramsToken, so it comes from the field context rather
        // than from a caller-supplied one.
        addPraramsToken(params);
        RequestManager.getRequestInstance().sendPost(mContext, params, "https://apidata.charity.example/qz/ismyorder",
                120, httpListener, true, true, false);
    }

    /**
     * 获取进行过程中的订单详情
     *
     * @param id 根据id 取到订单的全部信息
     */
    public void getJointOrderInfo(Context mContext, String id) {
        Map<String, String> params = new HashMap<>();
        // With an empty id the map stays empty, with not even the token in it. The request is
        // still sent under code 110, and its reply parses as a HelperAttachedInfoBean.
        if (!TextUtils.isEmpty(id)) {
            params.put("usertoken[usertoken]", getUserToken(mContext));
            params.put("id", id);
        }

        RequestManager.getRequestInstance().sendPost(mContext, params, "https://apidata.charity.example/qz/fbVorder",
                110, httpListener, true, true, false);
    }

    /**
     * 个人资料获取
     */
    public void UserInfo(Context mContext) {
        Map<String, String> params = new HashMap<>();
        params.put("usertoken[usertoken]", getUserToken(mContext));
        // Code 2004 makes the reply parse as a UserInfoBean.
        RequestManager.getRequestInstance().sendPost(mContext, params, "https://apidata.charity.example/member/info",
                2004, httpListener, true, false, false);
    }

    /**
     *
     * 发起或接受结束请求
     *
     * @param mContext
     * @param id       求助id号
     */
    public void OverOrder(Context mContext, String id) {
        Map<String, String> params = new HashMap<>();
        params.put("usertoken[usertoken]", getUserToken(mContext));
        params.put("id", id);
        // opter is always sent as the fixed value "1".
        params.put("opter", "1");
        RequestManager.getRequestInstance().sendPost(mContext, params, "https://apidata.charity.example/qz/over",
                111, httpListener, true, true, false);
    }

    /**
     * 行程的再协商
     *
     * @param mContext      上下文context
     * @param start_time    开始时间
     * @param end_time      结束时间
     * @param fee_ids       费用清单的id
     * @param insure_pay_type 工时类型
     * @param wherefore       费用变多或变少的理由
     */
    public void upTalk(Context mContext, String start_time, String end_time, String wherefore,
                       String fee_ids, String insure_pay_type, String id) {
        // No trip arrays are sent here. The request carries only the new time range, the reason,
        // and the fee fields for the order with this id, under code 113.
        Map<String, String> params = new HashMap<>();
        params.put("usertoken[usertoken]", getUserToken(mContext));
        params.put("start_time", start_time);
        params.put("end_time", end_time);
        params.put("wherefore", wherefore);
        params.put("fee_ids", fee_ids);
        params.put("insure_pay_type", insure_pay_type);
        params.put("opter", "1");
        params.put("id", id);

        RequestManager.getRequestInstance().sendPost(mContext, params, "https://apidata.charity.example/qz/uptalk",
                113, httpListener, true, true, false);
    }

    /**
     * @param mContext 获取助老订单的(所有的、进行中、即将开始)
     */
    public void getOrderList(Context mContext, String on, String p) {
        Map<String, String> params = new HashMap<>();
        params.put("usertoken[usertoken]", getUserToken(mContext));
        // Both p and on are passed through unchecked. The reply arrives under code 106 as a
        // HelperJointListBean.
        params.put("p", p);
        params.put("on", on);
        RequestManager.getRequestInstance().sendPost(mContext, params, "https://apidata.charity.example/qz/orderlist",
                106, httpListener, true, true, false);
    }


    /**
     * 发起或接受协商洽谈
     *
     * @param mContext
     * @param id
     */
    public void getAgree(Context mContext, String id) {
        Map<String, String> params = new HashMap<>();
        params.put("usertoken[usertoken]", getUserToken(mContext));
        params.put("id", id);
        // isup is always sent as the fixed value "1". The reply comes back under code 114 as an
        // HttpSuccessModel.
        params.put("isup", "1");
        RequestManager.getRequestInstance().sendPost(mContext, params, "https://apidata.charity.example/qz/agree",
                114, httpListener, true, true, false);
    }

    /**
     * 我的助老列表（我的求助列表）
     *
     * @param mContext
     */
    public void getMyHelpList(Context mContext, String page) {
        Map<String, String> params = new HashMap<>();
        // Here the page is the guard. An empty page sends an empty map, leaving out even the
        // token.
        if (!TextUtils.isEmpty(page)) {
            params.put("p", page);
            params.put("usertoken[usertoken]", getUserToken(mContext));
        }
        RequestManager.getRequestInstance().sendPost(mContext, params, "https://apidata.charity.example/qz/olist",
                102, httpListener, true, true, false);
    }

    /**
     * 帮助信息的取消订单
     *
     * @param mContext
     * @param id
     */
    public void getCancel(Context mContext, String id) {
        Map<String, String> params = new HashMap<>();
        // As in getMyHelpList, an empty id leaves the map empty, yet the cancel request is still
        // sent under code 122.
        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
            params.put("usertoken[usertoken]", getUserToken(mContext));
        }
        RequestManager.getRequestInstance().sendPost(mContext, params, "https://apidata.charity.example/qz/cancel",
                122, httpListener, true, true, false);
    }

    /**
     * 修改求助信息
     *
     * @param mContext
     * @param id         求助id
     * @param title      标题
     * @param start_time 开始时间
     * @param end_time   结束时间
     * @param remark     备注信息
     */
    public void edit(Context mContext, String id, String title, String start_time,
                     String end_time, String remark, String[] stroke_name,
                     String[] st_time, String[] over_time, String fee_ids,
                     String insure_pay_type, String[] stroke_id) {
        Map<String, String> params = new HashMap<>();
        JSONArray stroke_name_array = new JSONArray();
        JSONArray st_tiem_array = new JSONArray();
        JSONArray over_time_array = new JSONArray();
        JSONArray stroke_id_array = new JSONArray();
        // The loop runs before the id check, so the length of stroke_name drives all four arrays.
        // st_time, over_time and stroke_id must each be at least that long, even when id is empty.
        for (int i = 0; i < stroke_name.length; i++) {

            // Unlike add, each time passes through DateUtil.timeStamp2Date before it is sent.
            st_tiem_array.put(DateUtil.timeStamp2Date(st_time[i]));
            stroke_name_array.put(stroke_name[i]);
            over_time_array.put(DateUtil.timeStamp2Date(over_time[i]));
            stroke_id_array.put(stroke_id[i]);
        }

        // An empty id sends an empty map. Otherwise the request goes to the endpoint add uses,
        // carrying id and stroke_id, which add never sends, and it reports under code 121.
        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
            params.put("title", title);
            params.put("start_time", start_time);
            params.put("end_time", end_time);
            params.put("remark", remark);
            params.put("stroke_name", stroke_name_array.toString());
            params.put("st_time", st_tiem_array.toString());
            params.put("over_time", over_time_array.toString());
            params.put("fee_ids", fee_ids);
            params.put("insure_pay_type", insure_pay_type);
            // stroke_id is sent in the same index order as stroke_name, so entry i of each array
            // refers to the same trip.
            params.put("stroke_id", stroke_id_array.toString());
            params.put("usertoken[usertoken]", getUserToken(mContext));
        }

        RequestManager.getRequestInstance().sendPost(mContext, params, "https://apidata.charity.example/qz/appadd",
                121, httpListener, true, true, false);
    }

    /**
     * 帮助信息的历史记录
     *
     * @param order_number 订单号
     * @param gzid         雇主的id
     * @param ygid         员工的id
     */
    public void getHistoryList(String order_number, String gzid, String ygid) {
        Map<String, String> params = new HashMap<>();
        // The guard passes when either party id is set. order_number is then sent even if it is
        // empty.
        if (!TextUtils.isEmpty(gzid) || !TextUtils.isEmpty(ygid)) {
            params.put("order_number", order_number);
            params.put("gzid", gzid);
            params.put("ygid", ygid);
            params.put("usertoken[usertoken]", getUserToken(mContext));
        }
        RequestManager.getRequestInstance().sendPost(mContext, params, "https://apidata.charity.example/qz/upitem",
                123, httpListener, true, true, false);
    }

    /**
     * @param id 根据id 取到订单的全部信息
     */
    public void getOrderInfo(Context mContext, String id) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
            // The fixed opter value goes along with the id. The reply parses under code 115 as a
            // HelperOrderViewBean.
            params.put("opter", "1");
            params.put("usertoken[usertoken]", getUserToken(mContext));

        }
        RequestManager.getRequestInstance().sendPost(mContext, params, "https://apidata.charity.example/qz/orderView",
                115, httpListener, true, true, false);
    }

    /**
     * @param order_number 订单编号
     * @param type         评价类型
     * @param ls_uid       用户id
     * @param content      评价内容
     * @param score        评价等级
     * @param cash         单独打赏
     */
    public void reviews(String order_number, String type, String ls_uid, String content,
                        String score, String cash) {
        Map<String, String> params = new HashMap<>();
        // An empty order_number sends an empty map. Otherwise all six review fields go as given,
        // under code 124.
        if (!TextUtils.isEmpty(order_number)) {
            params.put("usertoken[usertoken]", getUserToken(mContext));

            params.put("order_number", order_number);
            params.put("type", type);
            params.put("ls_uid", ls_uid);
            params.put("content", content);
            params.put("score", score);
            params.put("cash", cash);
        }

        RequestManager.getRequestInstance().sendPost(mContext, params, "https://apidata.charity.example/qz/reviews",
                124, httpListener, true, true, false);
    }

    /**
     * 删除行程
     *
     * @param id       行程id
     * @param order_id 订单id
     */
    public void delStroke(Context mContext, String id, String order_id) {
        Map<String, String> params = new HashMap<>();
        // Only id is checked; order_id is sent as given, even when it is empty.
        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
            params.put("order_id", order_id);
            params.put("usertoken[usertoken]", getUserToken(mContext));

        }

        RequestManager.getRequestInstance().sendPost(mContext, params, "https://apidata.charity.example/qz/delStroke",
                125, httpListener, true, true, false);
    }

    /**
     * @param p     列表页数
     * @param types 订单类型
     */
    public void orderState(String p, String types) {
        Map<String, String> params = new HashMap<>();
        // This targets the same endpoint as getMyHelpList but adds the types filter and reports
        // under code 126.
        if (!TextUtils.isEmpty(p)) {
            params.put("p", p);
            params.put("types", types);
            params.put("usertoken[usertoken]", getUserToken(mContext));

        }
        RequestManager.getRequestInstance().sendPost(mContext, params, "https://apidata.charity.example/qz/olist",
                126, httpListener, true, true, false);
    }

    /**
     * 雇主端调起支付
     *
     * @param id 订单id
     */
    public void helptopay(String id) {
        Map<String, String> params = new HashMap<>();
        // An empty id sends no parameters. Otherwise the fixed opter value goes with the id, and
        // the reply parses under code 127 as an HttpEmployerSuccessModel.
        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
            params.put("opter", "1");
            params.put("usertoken[usertoken]", getUserToken(mContext));

        }
        RequestManager.getRequestInstance().sendPost(mContext, params, "https://apidata.charity.example/qz/helptopay",
                127, httpListener, true, true, false);
    }
}
