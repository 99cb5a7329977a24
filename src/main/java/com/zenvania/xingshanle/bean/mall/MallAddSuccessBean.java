package com.zenvania.xingshanle.bean.mall;

/**
 * 购物车加数量（及完善资料）的返回，字段未被读取
 */
public class MallAddSuccessBean {
}
