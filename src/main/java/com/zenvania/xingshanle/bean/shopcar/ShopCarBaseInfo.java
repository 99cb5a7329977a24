/*
 * Shared base for cart stores and products: id and name have no setters, while choosed is changed
 * through setChoosed and starts false.
 */
package com.zenvania.xingshanle.bean.shopcar;

/**
 * 购物车中店铺与商品共有的 id、名称和选中状态
 */
public class ShopCarBaseInfo {
    protected String id;
    protected String name;
    protected boolean choosed;

    /**
     * Leaves id and name null.
     */
    public ShopCarBaseInfo() {
    }

    public ShopCarBaseInfo(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }
}
