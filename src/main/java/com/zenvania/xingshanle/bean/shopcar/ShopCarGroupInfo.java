/*
 * Adds no state of its own; both constructors only delegate to the base type.
 */
package com.zenvania.xingshanle.bean.shopcar;

import java.io.Serializable;

public class ShopCarGroupInfo extends ShopCarBaseInfo implements Serializable {

    public ShopCarGroupInfo() {
    }

    public ShopCarGroupInfo(String id, String storeName) {
        super(id, storeName);
    }


}
