/*
 * status is an int, so an unset value reads as 0, and info stays null until it is set.
 */
package com.zenvania.xingshanle.model.common;

/**
 * 通用成功返回：status 与 info
 */
public class HttpSuccessModel {
    private int status;
    private String info;

    public int getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }
}
