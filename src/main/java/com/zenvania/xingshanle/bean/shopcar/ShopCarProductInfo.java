/*
 * Adds a double price, a count that setCount can change, and shopcarId to the inherited id, name
 * and selection flag. Because price is a double, summing prices can carry binary rounding: 0.1
 * plus 0.2 gives 0.30000000000000004.
 */
package com.zenvania.xingshanle.bean.shopcar;

/**
 * 购物车中的一件商品；shopcarId 存的是商品 id（goods_id）
 */
public class ShopCarProductInfo extends ShopCarBaseInfo {
    private double price;
    private int count;
    private String shopcarId;

    public ShopCarProductInfo(String id, String name, String imageUrl, String desc, double price,
                              int count, String formats, String shopcarId) {
        super(id, name);
        this.price = price;
        this.count = count;
        this.shopcarId = shopcarId;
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

    public String getShopcarId() {
        return shopcarId;
    }
}
