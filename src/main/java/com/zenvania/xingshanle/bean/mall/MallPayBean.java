package com.zenvania.xingshanle.bean.mall;

/**
 * 支付方式（shoporder/paymentopt）的返回，字段未被读取
 */
public class MallPayBean {
}
