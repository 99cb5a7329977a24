package com.zenvania.xingshanle.bean.shopcar;

/**
 * 购物车中的一件商品；shopcarId 存的是商品 id（goods_id）
 */
public class ShopCarProductInfo extends ShopCarBaseInfo {
    private String imageUrl;
    private String desc;
    private double price;
    private int count;
    private String formats;
    private String shopcarId;

    public ShopCarProductInfo(String id, String name, String imageUrl, String desc, double price,
                              int count, String formats, String shopcarId) {
        super(id, name);
        this.imageUrl = imageUrl;
        this.desc = desc;
        this.price = price;
        this.count = count;
        this.formats = formats;
        this.shopcarId = shopcarId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDesc() {
        return desc;
    }

    public double getPrice() {
        return price;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getFormats() {
        return formats;
    }

    public String getShopcarId() {
        return shopcarId;
    }
}
