/*
 * Holds a listing result as plain mutable state: an int status, a text info message, an int total
 * and a list of nested per-item records. Every accessor only reads or writes its own field, so no
 * member validates, converts or copies anything, and no call order is required. The outer total
 * and the list are set separately, and nothing ties the total to the list's size. Both the outer
 * class and the nested record implement Serializable, so a populated bean can be serialized as a
 * whole when its list implementation is serializable too.
 */
package com.zenvania.xingshanle.bean.manage;

import java.io.Serializable;
import java.util.List;

public class ShopGoodBean implements Serializable {

    /**
     * Outer status as an int. It defaults to 0 until set and is separate from the String status
     * held by each nested record.
     */
    private int status;
    private String info;
    /**
     * The total is kept apart from the list. Setting the list does not update it, and setting it
     * does not resize the list, so a total of 5 with a 2-element list is a state this class
     * allows.
     */
    private int data_total;
    /**
     * Null until setData is called, so callers must check before iterating. An empty list and a
     * null list are different states here.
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

    public int getData_total() {
        return data_total;
    }

    public void setData_total(int data_total) {
        this.data_total = data_total;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * result changes this bean's contents.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's reference as is, and null is accepted. Later changes the caller makes to
     * that list show up here.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One record in the list. It implements Serializable on its own because serializing the outer
     * bean writes each element, and a non-serializable element would make that throw
     * NotSerializableException.
     */
    public static class DataBean implements Serializable {

        /**
         * Every field is a String, so identifiers, flags, counts and prices are all held as text.
         * Any numeric use needs parsing by the caller, and each field starts as null.
         */
        private String id;
        private String store_id;
        private String tap_id;
        /**
         * img_ids is a single String, not a list. Any splitting into parts happens outside this
         * class.
         */
        private String img_ids;
        private String cover_id;
        private String goods_logo;
        private String gd_coding;
        private String cate_id;
        private String tag;
        private String title;
        private String title_short;
        private String description;
        private String seo_key;
        private String seo_description;
        private String share_picid;
        private String share_title;
        private String share_description;
        private String goods_sort;
        /**
         * The eight spec_ fields, from spec_index to spec_cart, are plain text, so checking one
         * means a string comparison. Calling a method on an unset one throws NullPointerException,
         * while the "1".equals(field) style does not.
         */
        private String spec_index;
        private String spec_sticky;
        private String spec_hot;
        private String spec_new;
        private String spec_recomm;
        private String spec_deals;
        private String spec_free;
        private String spec_cart;
        /**
         * add_time is kept as text; no date type or conversion is applied.
         */
        private String add_time;
        private String add_uid;
        private String goods_format;
        /**
         * formats_json is one raw string. Nothing here parses it, so reading its contents is up to
         * the caller.
         */
        private String formats_json;
        private String packages_info;
        private String coding;
        /**
         * The three price fields are text as well. Converting a value such as "12.50" with new
         * BigDecimal throws for null or non-numeric text, so callers should check first.
         */
        private String discount_price;
        private String cost_price;
        private String price;
        private String discount;
        private String pro_id;
        /**
         * The five count fields, from total_nums to freeze_nums, are separate strings. Nothing
         * here relates them to one another, so any sum or difference between them must be computed
         * and checked by the caller.
         */
        private String total_nums;
        private String sell_nums;
        private String virtual_nums;
        private String lave_nums;
        private String freeze_nums;
        /**
         * Limit fields are stored exactly as given; no bound or format check happens when they are
         * set.
         */
        private String limit_single;
        private String limit_buy;
        private String user_group_id;
        private String promotions;
        private String doing_id;
        private String view;
        /**
         * This status is a String and belongs to the individual record, unlike the outer int
         * status.
         */
        private String status;
        private String cover_path;

        /**
         * The accessors below follow a different order from the field declarations. Each field
         * still has exactly one getter and one setter.
         */
        public String getId() {
            return id;
        }

        /**
         * Stores the id as given, with no trimming or emptiness check, so an empty string is kept
         * unchanged.
         */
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

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getTap_id() {
            return tap_id;
        }

        public void setTap_id(String tap_id) {
            this.tap_id = tap_id;
        }

        public String getImg_ids() {
            return img_ids;
        }

        public void setImg_ids(String img_ids) {
            this.img_ids = img_ids;
        }

        public String getCover_id() {
            return cover_id;
        }

        public void setCover_id(String cover_id) {
            this.cover_id = cover_id;
        }

        public String getGoods_logo() {
            return goods_logo;
        }

        public void setGoods_logo(String goods_logo) {
            this.goods_logo = goods_logo;
        }

        public String getCate_id() {
            return cate_id;
        }

        public void setCate_id(String cate_id) {
            this.cate_id = cate_id;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getSeo_key() {
            return seo_key;
        }

        public void setSeo_key(String seo_key) {
            this.seo_key = seo_key;
        }

        public String getSeo_description() {
            return seo_description;
        }

        public void setSeo_description(String seo_description) {
            this.seo_description = seo_description;
        }

        public String getShare_picid() {
            return share_picid;
        }

        public void setShare_picid(String share_picid) {
            this.share_picid = share_picid;
        }

        public String getShare_title() {
            return share_title;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public String getShare_description() {
            return share_description;
        }

        public void setShare_description(String share_description) {
            this.share_description = share_description;
        }

        public String getGoods_sort() {
            return goods_sort;
        }

        public void setGoods_sort(String goods_sort) {
            this.goods_sort = goods_sort;
        }

        public String getSpec_index() {
            return spec_index;
        }

        public void setSpec_index(String spec_index) {
            this.spec_index = spec_index;
        }

        public String getSpec_sticky() {
            return spec_sticky;
        }

        public void setSpec_sticky(String spec_sticky) {
            this.spec_sticky = spec_sticky;
        }

        public String getSpec_hot() {
            return spec_hot;
        }

        public void setSpec_hot(String spec_hot) {
            this.spec_hot = spec_hot;
        }

        public String getSpec_new() {
            return spec_new;
        }

        public void setSpec_new(String spec_new) {
            this.spec_new = spec_new;
        }

        public String getSpec_recomm() {
            return spec_recomm;
        }

        public void setSpec_recomm(String spec_recomm) {
            this.spec_recomm = spec_recomm;
        }

        public String getSpec_deals() {
            return spec_deals;
        }

        public void setSpec_deals(String spec_deals) {
            this.spec_deals = spec_deals;
        }

        public String getSpec_free() {
            return spec_free;
        }

        public void setSpec_free(String spec_free) {
            this.spec_free = spec_free;
        }

        public String getSpec_cart() {
            return spec_cart;
        }

        public void setSpec_cart(String spec_cart) {
            this.spec_cart = spec_cart;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getAdd_uid() {
            return add_uid;
        }

        public void setAdd_uid(String add_uid) {
            this.add_uid = add_uid;
        }

        public String getGoods_format() {
            return goods_format;
        }

        public void setGoods_format(String goods_format) {
            this.goods_format = goods_format;
        }

        public String getFormats_json() {
            return formats_json;
        }

        public void setFormats_json(String formats_json) {
            this.formats_json = formats_json;
        }

        public String getPackages_info() {
            return packages_info;
        }

        public void setPackages_info(String packages_info) {
            this.packages_info = packages_info;
        }

        public String getCoding() {
            return coding;
        }

        public void setCoding(String coding) {
            this.coding = coding;
        }

        public String getDiscount_price() {
            return discount_price;
        }

        public void setDiscount_price(String discount_price) {
            this.discount_price = discount_price;
        }

        public String getCost_price() {
            return cost_price;
        }

        public void setCost_price(String cost_price) {
            this.cost_price = cost_price;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getPro_id() {
            return pro_id;
        }

        public void setPro_id(String pro_id) {
            this.pro_id = pro_id;
        }

        public String getTotal_nums() {
            return total_nums;
        }

        public void setTotal_nums(String total_nums) {
            this.total_nums = total_nums;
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

        public String getLave_nums() {
            return lave_nums;
        }

        public void setLave_nums(String lave_nums) {
            this.lave_nums = lave_nums;
        }

        public String getFreeze_nums() {
            return freeze_nums;
        }

        public void setFreeze_nums(String freeze_nums) {
            this.freeze_nums = freeze_nums;
        }

        public String getLimit_single() {
            return limit_single;
        }

        public void setLimit_single(String limit_single) {
            this.limit_single = limit_single;
        }

        public String getLimit_buy() {
            return limit_buy;
        }

        public void setLimit_buy(String limit_buy) {
            this.limit_buy = limit_buy;
        }

        public String getUser_group_id() {
            return user_group_id;
        }

        public void setUser_group_id(String user_group_id) {
            this.user_group_id = user_group_id;
        }

        public String getPromotions() {
            return promotions;
        }

        public void setPromotions(String promotions) {
            this.promotions = promotions;
        }

        public String getDoing_id() {
            return doing_id;
        }

        public void setDoing_id(String doing_id) {
            this.doing_id = doing_id;
        }

        public String getView() {
            return view;
        }

        public void setView(String view) {
            this.view = view;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * cover_path is independent of cover_id; setting one does not update the other.
         */
        public String getCover_path() {
            return cover_path;
        }

        public void setCover_path(String cover_path) {
            this.cover_path = cover_path;
        }
    }
}
