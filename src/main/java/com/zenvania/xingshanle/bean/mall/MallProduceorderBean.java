package com.zenvania.xingshanle.bean.mall;

/**
 * 购物车生成订单预览（shoporder/produceorder）的返回，字段未被读取
 */
public class MallProduceorderBean {
}
