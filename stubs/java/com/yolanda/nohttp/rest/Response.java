// Stands in for NoHttp 1.0's rest.Response: the parsed result of a request.
package com.yolanda.nohttp.rest;

public class Response<T> {
    private final T mResult;

    public Response(T result) {
        mResult = result;
    }

    public T get() {
        return mResult;
    }
}
