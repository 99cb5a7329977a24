package com.zenvania.xingshanle.common;

import com.yolanda.nohttp.rest.Response;

/**
 * Reply of RequestManager.sendPost, delivered on the main thread with the request's what code.
 */
public interface HttpListener<T> {

    void onSucceed(int what, Response<T> response);

    /**
     * jsonStr is the reply body, e.g. {"status":"110","info":"..."}.
     */
    void onFailed(int what, String jsonStr);
}
