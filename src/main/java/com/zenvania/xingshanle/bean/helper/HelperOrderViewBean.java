package com.zenvania.xingshanle.bean.helper;

/**
 * 订单状态（qz/orderView）的返回，字段未被读取
 */
public class HelperOrderViewBean {
}
