/*
 * Models a response made of a status code, an info text, a total and a list of item records. Each
 * record is a flat set of string fields reached only through plain getters and setters, and no
 * method computes, checks or converts anything. Both the wrapper and its nested item type
 * implement Serializable, so a filled instance can go through Java serialization as a whole.
 */
package com.zenvania.xingshanle.bean.mall;

import java.io.Serializable;
import java.util.List;

/**
 * 商城专享
 */

public class MallFreeBean implements Serializable {

    /**
     * An int, so it reads 0 when never set, and an unset status looks the same as an explicit 0.
     */
    private int status;
    private String info;
    /**
     * A String here, while MallInfoBean keeps data_total as an int. Parse it before arithmetic:
     * Integer.parseInt("12") gives 12, but a null or non-numeric value throws
     * NumberFormatException.
     */
    private String data_total;
    /**
     * Null, not empty, until setData runs. The list is stored and returned as the same reference,
     * so later caller changes show through. List itself is not Serializable, so serialization
     * succeeds only if the concrete list set here is.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getData_total() {
        return data_total;
    }

    public void setData_total(String data_total) {
        this.data_total = data_total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an enclosing MallFreeBean. It must stay
     * Serializable because the outer object serializes its data list, and a non-serializable
     * element would make writeObject throw NotSerializableException.
     */
    public static class DataBean implements Serializable{

        /**
         * No serialVersionUID is declared here or on the outer class, so the JVM derives one from
         * each class's shape. Adding, removing or retyping a field makes previously serialized
         * instances fail with InvalidClassException.
         */
        private String id;
        private String gd_coding;
        private String title;
        private String title_short;
        private String tag;
        private String cover_id;
        private String cate_id;
        private String seo_key;
        /**
         * Prices and counts are Strings, not numbers. "10.00".compareTo("9.00") is negative
         * because comparison runs character by character, and "5" + "3" gives "53", so parse and
         * null-check before comparing or adding.
         */
        private String discount_price;
        private String sell_nums;
        private String virtual_nums;
        private String limit_nums;
        private String limit_group;
        private String doing_price;
        private String cover_path;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGd_coding() {
            return gd_coding;
        }

        public void setGd_coding(String gd_coding) {
            this.gd_coding = gd_coding;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle_short() {
            return title_short;
        }

        public void setTitle_short(String title_short) {
            this.title_short = title_short;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getCover_id() {
            return cover_id;
        }

        public void setCover_id(String cover_id) {
            this.cover_id = cover_id;
        }

        public String getCate_id() {
            return cate_id;
        }

        public void setCate_id(String cate_id) {
            this.cate_id = cate_id;
        }

        public String getSeo_key() {
            return seo_key;
        }

        public void setSeo_key(String seo_key) {
            this.seo_key = seo_key;
        }

        public String getDiscount_price() {
            return discount_price;
        }

        public void setDiscount_price(String discount_price) {
            this.discount_price = discount_price;
        }

        public String getSell_nums() {
            return sell_nums;
        }

        public void setSell_nums(String sell_nums) {
            this.sell_nums = sell_nums;
        }

        public String getVirtual_nums() {
            return virtual_nums;
        }

        public void setVirtual_nums(String virtual_nums) {
            this.virtual_nums = virtual_nums;
        }

        public String getLimit_nums() {
            return limit_nums;
        }

        public void setLimit_nums(String limit_nums) {
            this.limit_nums = limit_nums;
        }

        public String getLimit_group() {
            return limit_group;
        }

        public void setLimit_group(String limit_group) {
            this.limit_group = limit_group;
        }

        public String getDoing_price() {
            return doing_price;
        }

        public void setDoing_price(String doing_price) {
            this.doing_price = doing_price;
        }

        public String getCover_path() {
            return cover_path;
        }

        public void setCover_path(String cover_path) {
            this.cover_path = cover_path;
        }
    }
}
