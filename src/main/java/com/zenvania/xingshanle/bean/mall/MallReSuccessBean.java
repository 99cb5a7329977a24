package com.zenvania.xingshanle.bean.mall;

/**
 * 购物车减数量的返回，字段未被读取
 */
public class MallReSuccessBean {
}
