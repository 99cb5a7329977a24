package com.zenvania.xingshanle.bean.mall;

/**
 * 删除购物车商品、设置或删除收货地址的返回，字段未被读取
 */
public class MallDelSuccessBean {
}
