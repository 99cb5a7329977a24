/*
 * List of shop orders, each with store title, total price, status code and status text, courier
 * fields and the ordered items. Each item keeps its image path, title, price, total and a
 * formats_json string.
 */
package com.zenvania.xingshanle.bean.mall;

import java.util.List;

/**
 * 订单列表
 */
public class MallAllGoodsStatuListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String stores_title;
        private String total_price;
        /**
         * status and status_text are separate strings; nothing here checks that they agree.
         */
        private String status;
        private String status_text;
        private String express_id;
        private String express_no;
        /**
         * Null, not empty, when unset, so check it before iterating the items of an order.
         */
        private List<ShopOrderItemsBean> ShopOrderItems;

        public String getId() {
            return id;
        }

        public String getStores_title() {
            return stores_title;
        }

        public String getTotal_price() {
            return total_price;
        }

        public String getStatus() {
            return status;
        }

        public String getStatus_text() {
            return status_text;
        }

        public String getExpress_id() {
            return express_id;
        }

        public String getExpress_no() {
            return express_no;
        }

        public List<ShopOrderItemsBean> getShopOrderItems() {
            return ShopOrderItems;
        }

        public static class ShopOrderItemsBean {
            private String image_path;
            private String title;
            private String price;
            private String total;
            /**
             * Kept as one unparsed string; this class does not decode it.
             */
            private String formats_json;

            public String getImage_path() {
                return image_path;
            }

            public String getTitle() {
                return title;
            }

            public String getPrice() {
                return price;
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
