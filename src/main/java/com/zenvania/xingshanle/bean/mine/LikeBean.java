/*
 * Holds no state, so any two instances are interchangeable.
 */
package com.zenvania.xingshanle.bean.mine;

/**
 * 猜你喜欢的商品，内容未被读取
 */
public class LikeBean {
    public LikeBean(String imageUrl, String title, String count) {
    }
}
