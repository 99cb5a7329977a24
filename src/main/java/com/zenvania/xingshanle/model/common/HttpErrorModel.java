/*
 * status is a string here, unlike the int in HttpSuccessModel, so compare it with equals.
 */
package com.zenvania.xingshanle.model.common;

/**
 * 失败返回：status 为文本（如 "110"），info 为原因
 */
public class HttpErrorModel {
    private String status;
    private String info;

    public String getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }
}
