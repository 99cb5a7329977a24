/*
 * Holds the shopping cart grouped by store: the data object carries a list of stores, each with
 * its id, title and list of cart lines. A cart line has its own id, the goods id, short and full
 * titles, image path, discounted price, total and a formats JSON text, all as strings. Nothing
 * here assigns the fields, so each getter returns null until they are set from outside.
 */
package com.zenvania.xingshanle.bean.mall;

import java.util.List;

/**
 * 购物车商品
 */
public class MallShopCartGoodsListsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<StorelistBean> storelist;

        public List<StorelistBean> getStorelist() {
            return storelist;
        }

        public static class StorelistBean {
            private String store_id;
            private String title;
            private List<GoodslistBean> goodslist;

            public String getStore_id() {
                return store_id;
            }

            public String getTitle() {
                return title;
            }

            public List<GoodslistBean> getGoodslist() {
                return goodslist;
            }

            public static class GoodslistBean {
                /**
                 * id and goods_id are different values; ShopCarProductInfo keeps a goods id in
                 * shopcarId, so passing id there would mix the two.
                 */
                private String id;
                private String goods_id;
                private String title_short;
                private String img_path;
                private String title;
                private String discount_price;
                private String total;
                /**
                 * Raw JSON text, not parsed here.
                 */
                private String formats_json;

                public String getId() {
                    return id;
                }

                public String getGoods_id() {
                    return goods_id;
                }

                public String getTitle_short() {
                    return title_short;
                }

                public String getImg_path() {
                    return img_path;
                }

                public String getTitle() {
                    return title;
                }

                public String getDiscount_price() {
                    return discount_price;
                }

                public String getTotal() {
                    return total;
                }

                public String getFormats_json() {
                    return formats_json;
                }
            }
        }
    }
}
