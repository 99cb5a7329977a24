package com.zenvania.xingshanle.bean.mall;

/**
 * 确认订单（shoporder/confirm）的返回，字段未被读取
 */
public class MallConfirmBean {
}
