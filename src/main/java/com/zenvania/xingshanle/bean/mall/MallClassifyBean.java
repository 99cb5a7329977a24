package com.zenvania.xingshanle.bean.mall;

/**
 * 父子分类（Shopcategory/info）的返回，字段未被读取
 */
public class MallClassifyBean {
}
