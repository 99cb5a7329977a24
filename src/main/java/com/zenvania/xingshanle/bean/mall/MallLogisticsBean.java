package com.zenvania.xingshanle.bean.mall;

/**
 * 快递公司列表（express/lists）的返回，字段未被读取
 */
public class MallLogisticsBean {
}
