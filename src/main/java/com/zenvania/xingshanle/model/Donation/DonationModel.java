/*
 * Sends the two donation requests, a paged list and an order, as POST calls through the shared
 * RequestManager and turns the JSON replies into beans. Each send passes a fixed request code and
 * the one httpListener. onSucceed switches on that code to pick the bean class. Every parsed
 * result, and every parsed error, goes to the same ILoadPVListener.onLoadComplete(Object), so
 * callers tell replies apart by their runtime type.
 */
package com.zenvania.xingshanle.model.Donation;

import android.content.Context;

import com.zenvania.xingshanle.bean.Donation.DonationBean;
import com.zenvania.xingshanle.bean.mine.PayInfoBean;
import com.zenvania.xingshanle.common.HttpListener;
import com.zenvania.xingshanle.common.RequestManager;
import com.zenvania.xingshanle.model.common.HttpErrorModel;
import com.zenvania.xingshanle.model.common.ILoadPVListener;
import com.zenvania.xingshanle.ui.utils.ParseJsonUtils;
import com.zenvania.xingshanle.ui.utils.PreferencesUtil;
import com.socks.library.KLog;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 公益捐赠
 */

public class DonationModel {
    /**
     * Receives every parsed reply, but only the two-argument constructor sets it; an instance
     * built with the one-argument constructor has no listener for its replies.
     */
    private ILoadPVListener mLoadPVListener;
    private Context mContext;

    public DonationModel(Context mContext, ILoadPVListener mLoadPVListener) {
        this.mContext = mContext;
        this.mLoadPVListener = mLoadPVListener;
    }

    public DonationModel(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Read from preferences on every request instead of cached, so a token saved after this model
     * was built is still sent. The stored value is cast to String.
     */
    public String getAppToken(Context mContext) {
        return (String) PreferencesUtil.get(mContext, "APPTOKEN", "APPTOKEN", "");
    }

    HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            String jsonStr = response.get().toString();
            KLog.i("jsonStr", jsonStr);
            KLog.json("jsonStr", jsonStr);
            // A code not listed below is still logged, but the listener gets no callback for it.
            switch (what) {
                case 60001:
                    DonationBean donationBean = ParseJsonUtils.getBean(jsonStr,
                            DonationBean.class);
                    mLoadPVListener.onLoadComplete(donationBean);
                    break;
                case 60003:
                    PayInfoBean payInfoBean = ParseJsonUtils.getBean(jsonStr,
                            PayInfoBean.class);
                    mLoadPVListener.onLoadComplete(payInfoBean);
                    break;
            }
        }

        @Override
        public void onFailed(int what, String jsonStr) {
            KLog.i("jsonStr", jsonStr);
            KLog.json("jsonStr", jsonStr);
            HttpErrorModel errorModel = ParseJsonUtils.getBean(jsonStr,
                    HttpErrorModel.class);
            mLoadPVListener.onLoadComplete(errorModel);
        }
    };

    /**
     * 公益列表
     *
     * @param mType
     * @param mPage
     */
    public void donationList(String mType, String mPage) {
        Map<String, String> params = new HashMap<>();
        params.put("apptoken", getAppToken(mContext));
        params.put("type", mType);
        params.put("p", mPage);
        // Request code 60001 makes onSucceed parse the reply as a DonationBean.
        RequestManager.getRequestInstance().sendPost(mContext,
                params, "https://apidata.charity.example/donation/lists", 60001, httpListener, true, false,
                true);
    }

    /**
     * 捐赠接口下单
     *
     * @param mContext
     * @param amount
     * @param offer_type
     * @param type
     * @param style
     * @param isshow
     * @param nickname
     */
    public void donationOrder(Context mContext, String amount, String offer_type, String type, String style, String isshow, String nickname) {
        // The mContext parameter shadows the field, so both the token lookup and the request use
        // the caller's context here, not the one given to the constructor.
        Map<String, String> params = new HashMap<>();
        params.put("apptoken", getAppToken(mContext));
        params.put("amount", amount);
        params.put("offer_type", offer_type);
        params.put("type", type);
        params.put("style", style);
        params.put("isshow", isshow);
        params.put("nickname", nickname);
        // Request code 60003 sends the reply to PayInfoBean parsing.
        RequestManager.getRequestInstance().sendPost(mContext,
                params, "https://apidata.charity.example/donation/order", 60003, httpListener, true, true,
                false);
    }

}
