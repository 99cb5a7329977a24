/*
 * Holds a checkout reply: an int status and info text, plus a data object with the list of
 * delivery addresses and the single goods being bought. Each address has id, name, address, phone
 * and a status string. The goods has id, title, formats JSON text, price, discounted price and
 * cover image path. The top-level status is an int while the address status is a string, so the
 * two are compared differently. Nothing assigns the fields, so getters return null, or 0 for
 * status, until they are set from outside.
 */
package com.zenvania.xingshanle.bean.manage;

import java.util.List;

/**
 * 结算信息
 */
public class BillingBean {
    private int status;
    private String info;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * May be null or empty, so check both before picking an address.
         */
        private List<GoodsaddrBean> goodsaddr;
        private GoodsBean goods;

        public List<GoodsaddrBean> getGoodsaddr() {
            return goodsaddr;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        public static class GoodsaddrBean {
            private String id;
            private String realname;
            private String address;
            private String tel;
            private String status;

            public String getId() {
                return id;
            }

            public String getRealname() {
                return realname;
            }

            public String getAddress() {
                return address;
            }

            public String getTel() {
                return tel;
            }

            public String getStatus() {
                return status;
            }
        }

        public static class GoodsBean {
            private String id;
            private String title;
            private String formats_json;
            private String price;
            private String discount_price;
            private String cover_path;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getFormats_json() {
                return formats_json;
            }

            public String getPrice() {
                return price;
            }

            public String getDiscount_price() {
                return discount_price;
            }

            public String getCover_path() {
                return cover_path;
            }
        }
    }
}
