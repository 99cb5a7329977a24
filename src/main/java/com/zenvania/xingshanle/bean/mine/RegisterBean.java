package com.zenvania.xingshanle.bean.mine;

/**
 * 注册成功的返回，字段未被读取
 */
public class RegisterBean {
}
