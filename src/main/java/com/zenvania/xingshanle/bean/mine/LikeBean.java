package com.zenvania.xingshanle.bean.mine;

/**
 * 猜你喜欢的商品
 */
public class LikeBean {
    private String imageUrl;
    private String title;
    private String count;

    public LikeBean(String imageUrl, String title, String count) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.count = count;
    }
}
