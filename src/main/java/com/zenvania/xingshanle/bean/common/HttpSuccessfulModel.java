package com.zenvania.xingshanle.bean.common;

/**
 * 商品浏览数更新（shopgoods/upview）的返回，字段未被读取
 */
public class HttpSuccessfulModel {
}
