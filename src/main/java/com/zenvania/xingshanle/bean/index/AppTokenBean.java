/*
 * Wraps a single token string under data; getData() is null until set, so check it before calling
 * getToken().
 */
package com.zenvania.xingshanle.bean.index;

/**
 * 应用令牌
 */
public class AppTokenBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
