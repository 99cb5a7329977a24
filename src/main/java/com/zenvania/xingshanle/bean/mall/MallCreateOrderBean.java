package com.zenvania.xingshanle.bean.mall;

/**
 * 创建订单（ShopOrder/create）的返回，字段未被读取
 */
public class MallCreateOrderBean {
}
