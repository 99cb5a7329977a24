/*
 * Holds one int under data, which is 0 when unset.
 */
package com.zenvania.xingshanle.bean.index;

/**
 * 找回密码第一步，data 为重置凭证 id
 */
public class RetrievePwdBean {
    private int data;

    public int getData() {
        return data;
    }
}
