/*
 * Holds one order's details and the list of ordered items. The order has recipient name, phone and
 * address, store title, paid and total prices, order number, creation time and status. Each item
 * has an image, title, discounted price and total. Every value is a string, so callers parse
 * prices and counts themselves. Nothing here assigns the fields, so each getter returns null until
 * they are set from outside.
 */
package com.zenvania.xingshanle.bean.mall;

import java.util.List;

/**
 * 订单详情
 */
public class MallOrderDetailsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String real_name;
        private String mobile;
        private String address;
        private String stores_title;
        /**
         * paid_price and total_price are separate strings, and nothing here checks that either is
         * numeric or how they relate.
         */
        private String paid_price;
        private String total_price;
        private String order_number;
        private String add_time;
        private String status;
        /**
         * Null when never set, so iterating the item list needs a null check first.
         */
        private List<ShopOrderItemsBean> ShopOrderItems;

        public String getId() {
            return id;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }

        public String getStores_title() {
            return stores_title;
        }

        public String getPaid_price() {
            return paid_price;
        }

        public String getTotal_price() {
            return total_price;
        }

        public String getOrder_number() {
            return order_number;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getStatus() {
            return status;
        }

        public List<ShopOrderItemsBean> getShopOrderItems() {
            return ShopOrderItems;
        }

        public static class ShopOrderItemsBean {
            private String image_path;
            private String title;
            private String discount_price;
            private String total;

            public String getImage_path() {
                return image_path;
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
        }
    }
}
