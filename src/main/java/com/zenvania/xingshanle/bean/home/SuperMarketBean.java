/*
 * Details of one shop product: title, regular and discount price, image paths, share fields, sold
 * and remaining counts, and format text. Prices and counts are strings, so any arithmetic or
 * comparison needs parsing first.
 */
package com.zenvania.xingshanle.bean.home;

import java.util.List;

/**
 * 爱心超市商品详情
 */
public class SuperMarketBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String price;
        private String discount_price;
        /**
         * Image paths as a list of strings; null when unset, and an empty list means no images.
         */
        private List<String> img_ids_path;
        private String share_picid_path;
        private String share_title;
        private String share_description;
        private String sell_nums;
        /**
         * lave_nums is stored as given, not computed from sell_nums.
         */
        private String lave_nums;
        private String goods_format;

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getDiscount_price() {
            return discount_price;
        }

        public List<String> getImg_ids_path() {
            return img_ids_path;
        }

        public String getShare_picid_path() {
            return share_picid_path;
        }

        public String getShare_title() {
            return share_title;
        }

        public String getShare_description() {
            return share_description;
        }

        public String getSell_nums() {
            return sell_nums;
        }

        public String getLave_nums() {
            return lave_nums;
        }

        public String getGoods_format() {
            return goods_format;
        }
    }
}
