/*
 * Carries a numeric status and a message; status is 0 and info is null when unset.
 */
package com.zenvania.xingshanle.bean.helper;

/**
 * 雇主选定义工（qz/helptopay）的返回
 */
public class HttpEmployerSuccessModel {
    private int status;
    private String info;

    public int getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }
}
