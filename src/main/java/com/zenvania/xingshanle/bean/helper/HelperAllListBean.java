package com.zenvania.xingshanle.bean.helper;

/**
 * 求助列表（what 101）的返回，字段未被读取
 */
public class HelperAllListBean {
}
