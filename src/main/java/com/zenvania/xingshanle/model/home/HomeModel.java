/*
 * Fetches a news headline list and the details of a single news item by POSTing the stored app
 * token to a remote API. Both requests share one HttpListener, which tells them apart by the
 * request code passed to sendPost. It parses the JSON reply into the matching bean and hands it to
 * the ILoadPVListener given to the constructor. Failures are parsed into an HttpErrorModel and
 * delivered through the same onLoadComplete callback, so the receiver must branch on the object's
 * type.
 */
package com.zenvania.xingshanle.model.home;

import android.content.Context;

import com.zenvania.xingshanle.bean.home.NewsBean;
import com.zenvania.xingshanle.bean.home.NewsInfoBean;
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

public class HomeModel {

    /**
     * Shared by both requests: the what code decides the bean type, 1 for the headline list and 2
     * for item details, and any other code produces no callback.
     */
    HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            // The whole JSON body is logged before parsing, once as plain text and once
            // pretty-printed.
            String jsonStr = response.get().toString();
            KLog.i("jsonStr", jsonStr);
            KLog.json("jsonStr", jsonStr);
            switch (what) {
                case 1:
                    NewsBean mNewsBean = ParseJsonUtils.getBean(jsonStr, NewsBean.class);
                    mLoadPVListener.onLoadComplete(mNewsBean);
                    break;
                case 2:
                    NewsInfoBean newsInfoBean = ParseJsonUtils.getBean(jsonStr, NewsInfoBean.class);
                    mLoadPVListener.onLoadComplete(newsInfoBean);
                    break;

            }
        }

        @Override
        public void onFailed(int what, String jsonStr) {
            KLog.i("jsonStr", jsonStr);
            KLog.json("jsonStr", jsonStr);
            // Error replies are parsed from the raw failure string rather than from a JSONObject.
            HttpErrorModel httpErrorModel = ParseJsonUtils.getBean(jsonStr, HttpErrorModel.class);
            mLoadPVListener.onLoadComplete(httpErrorModel);
        }
    };
    private Context mContext;
    private ILoadPVListener mLoadPVListener;

    public HomeModel(Context mContext, ILoadPVListener mLoadPVListener) {
        this.mContext = mContext;
        this.mLoadPVListener = mLoadPVListener;
    }

    public HomeModel(Context mContext) {
        this.mContext = mContext;
    }

    //获取保存的APPTOKEN
    public String getAppToken(Context mContext) {
        return (String) PreferencesUtil.get(mContext, "APPTOKEN", "APPTOKEN", "");
    }

    public void news() {
        Map<String, String> params = new HashMap<>();
        // Every request carries the token, read from preferences at call time rather than cached,
        // so a newly saved token is picked up on the next call.
        params.put("apptoken", getAppToken(mContext));

        // Request code 1 sends the reply to the NewsBean branch of httpListener.
        RequestManager.getRequestInstance().sendPost(mContext, params,
                "https://api.example/news/headlines", 1, httpListener, true, false, true);
    }

    public void newsInfo(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("apptoken", getAppToken(mContext));
        params.put("id", id);

        // Request code 2 sends the reply to the NewsInfoBean branch, with the item id posted next
        // to the token.
        RequestManager.getRequestInstance().sendPost(mContext, params,
                "https://api.example/news/info", 2, httpListener, true, true, false);
    }

}
