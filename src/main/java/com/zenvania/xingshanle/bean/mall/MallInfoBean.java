/*
 * Models a single-item detail response: a status code, an info text, a total and one item record.
 * The record holds many string fields plus a nested DoingBean, a list of image path strings, a
 * list of key/val FormatsBean pairs and a list of NavsBean entries. Every class is a passive
 * holder whose setters assign directly and whose getters return the stored reference, so nothing
 * is derived, validated or kept in step. All five classes implement Serializable and the nested
 * ones are static, so a filled MallInfoBean serializes as one object graph.
 */
package com.zenvania.xingshanle.bean.mall;

import java.io.Serializable;
import java.util.List;

/**
 * 商品详情
 */

public class MallInfoBean implements Serializable {

    /**
     * Top-level int status, separate from the String status inside DataBean; nothing here relates
     * the two. It reads 0 when never set.
     */
    private int status;
    private String info;
    /**
     * A single DataBean rather than a list as in MallFreeBean and ShopGoodsFree, so code written
     * for those responses cannot reuse this shape. It is null until setData is called, so guard
     * getData() before reading item fields.
     */
    private DataBean data;
    /**
     * An int here, unlike the String data_total of MallFreeBean, and it defaults to 0 when never
     * set.
     */
    private int data_total;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getData_total() {
        return data_total;
    }

    public void setData_total(int data_total) {
        this.data_total = data_total;
    }

    /**
     * Static nested and Serializable. Serializing it also serializes its DoingBean, FormatsBean
     * and NavsBean objects and the lists holding them, so each of those must stay serializable for
     * writeObject to succeed.
     */
    public static class DataBean implements Serializable {

        /**
         * No serialVersionUID is declared on any class in this file, so the JVM derives one from
         * each class's shape. Adding, removing or retyping any field makes previously serialized
         * instances fail with InvalidClassException.
         */
        private String id;
        private String gd_coding;
        private String title;
        private String title_short;
        private String store_id;
        private String tap_id;
        /**
         * Kept separately from img_ids_path. Setting one never updates the other, so code that
         * changes images must set both if both are read.
         */
        private String img_ids;
        /**
         * Stored independently of cover_path, just as share_picid is of share_picid_path. No
         * method here derives a path from its id.
         */
        private String cover_id;
        private String goods_logo;
        private String cate_id;
        private String tag;
        private String description;
        private String seo_key;
        private String seo_description;
        private String share_picid;
        private String share_title;
        private String share_description;
        /**
         * A String, so sorting items by it compares text: "10" orders before "9" unless the values
         * are parsed first.
         */
        private String goods_sort;
        private String spec_index;
        /**
         * The spec_ fields are Strings, not booleans, so checks on them need equals(). Using ==
         * tests reference identity and can be false for equal text.
         */
        private String spec_sticky;
        private String spec_hot;
        private String spec_new;
        private String spec_recomm;
        private String spec_deals;
        private String spec_free;
        private String spec_cart;
        /**
         * A String with no date parsing, so ordering or arithmetic on it needs conversion by the
         * caller.
         */
        private String add_time;
        private String add_uid;
        private String goods_format;
        /**
         * formats_json, formats_val and the formats list are three independent fields. None is
         * parsed from or written into another, so they can disagree if only one is set.
         */
        private String formats_json;
        private String packages_info;
        private String coding;
        /**
         * Prices are Strings with no numeric behaviour. "10.00".compareTo("9.00") is negative
         * because comparison runs character by character, so parse and null-check before
         * comparing.
         */
        private String discount_price;
        private String cost_price;
        private String price;
        private String discount;
        private String pro_id;
        /**
         * Counts are Strings and none is computed from another: sell_nums + virtual_nums with "5"
         * and "3" gives "53", not 8.
         */
        private String total_nums;
        private String sell_nums;
        private String virtual_nums;
        private String lave_nums;
        private String freeze_nums;
        /**
         * Limits are Strings too; Integer.parseInt on a null or non-numeric value throws
         * NumberFormatException, so check before enforcing a limit.
         */
        private String limit_single;
        private String limit_buy;
        private String user_group_id;
        private String promotions;
        /**
         * Held apart from the doing_id inside the nested doing object, and nothing here checks
         * that the two match.
         */
        private String doing_id;
        private String view;
        /**
         * String status for the item itself, distinct from the int status of the enclosing
         * MallInfoBean.
         */
        private String status;
        private String user_group;
        private String cover_path;
        private String share_picid_path;
        private String formats_val;
        /**
         * Null until setDoing is called, so any read through getDoing() needs a null check first.
         */
        private DoingBean doing;
        /**
         * Null, not empty, until set, and stored by reference, so later caller changes show
         * through. Serialization succeeds only if the concrete list set here is serializable,
         * since List is not.
         */
        private List<String> img_ids_path;
        /**
         * Ordered key/val pairs. Nothing prevents duplicate keys, so a lookup by key must decide
         * whether the first or last match wins.
         */
        private List<FormatsBean> formats;
        /**
         * Stored and returned by reference like the other lists, and null until setNavs is called.
         */
        private List<NavsBean> navs;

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

        public String getUser_group() {
            return user_group;
        }

        public void setUser_group(String user_group) {
            this.user_group = user_group;
        }

        public String getCover_path() {
            return cover_path;
        }

        public void setCover_path(String cover_path) {
            this.cover_path = cover_path;
        }

        public String getShare_picid_path() {
            return share_picid_path;
        }

        public void setShare_picid_path(String share_picid_path) {
            this.share_picid_path = share_picid_path;
        }

        public String getFormats_val() {
            return formats_val;
        }

        public void setFormats_val(String formats_val) {
            this.formats_val = formats_val;
        }

        public DoingBean getDoing() {
            return doing;
        }

        public void setDoing(DoingBean doing) {
            this.doing = doing;
        }

        public List<String> getImg_ids_path() {
            return img_ids_path;
        }

        public void setImg_ids_path(List<String> img_ids_path) {
            this.img_ids_path = img_ids_path;
        }

        public List<FormatsBean> getFormats() {
            return formats;
        }

        public void setFormats(List<FormatsBean> formats) {
            this.formats = formats;
        }

        public List<NavsBean> getNavs() {
            return navs;
        }

        public void setNavs(List<NavsBean> navs) {
            this.navs = navs;
        }

        /**
         * Static nested Serializable holder with 18 String fields. It repeats some DataBean names
         * (id, doing_id, sell_nums, virtual_nums, freeze_nums), but each copy is its own field and
         * no code keeps them equal.
         */
        public static class DoingBean implements Serializable {

            private String id;
            private String goods_id;
            private String doing_id;
            private String ishost;
            private String doing_name;
            private String intro;
            /**
             * Start and end times are plain Strings, and nothing here compares them or checks that
             * start precedes end.
             */
            private String start_time;
            private String end_time;
            private String min_nums;
            private String stock_nums;
            private String sell_nums;
            private String freeze_nums;
            private String virtual_nums;
            private String limit_nums;
            /**
             * limit_group and limit_group_name are set separately, and neither is looked up from
             * the other.
             */
            private String limit_group;
            /**
             * A String like every price here, so parse it before comparing it with DataBean's
             * price or discount_price.
             */
            private String doing_price;
            private String doing_status;
            private String limit_group_name;

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public String getDoing_name() {
                return doing_name;
            }

            public void setDoing_name(String doing_name) {
                this.doing_name = doing_name;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getDoing_id() {
                return doing_id;
            }

            public void setDoing_id(String doing_id) {
                this.doing_id = doing_id;
            }

            public String getIshost() {
                return ishost;
            }

            public void setIshost(String ishost) {
                this.ishost = ishost;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getMin_nums() {
                return min_nums;
            }

            public void setMin_nums(String min_nums) {
                this.min_nums = min_nums;
            }

            public String getStock_nums() {
                return stock_nums;
            }

            public void setStock_nums(String stock_nums) {
                this.stock_nums = stock_nums;
            }

            public String getSell_nums() {
                return sell_nums;
            }

            public void setSell_nums(String sell_nums) {
                this.sell_nums = sell_nums;
            }

            public String getFreeze_nums() {
                return freeze_nums;
            }

            public void setFreeze_nums(String freeze_nums) {
                this.freeze_nums = freeze_nums;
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

            public String getDoing_status() {
                return doing_status;
            }

            public void setDoing_status(String doing_status) {
                this.doing_status = doing_status;
            }

            public String getLimit_group_name() {
                return limit_group_name;
            }

            public void setLimit_group_name(String limit_group_name) {
                this.limit_group_name = limit_group_name;
            }
        }

        /**
         * Static nested Serializable entry with three String fields and no logic.
         */
        public static class NavsBean implements Serializable{

            private String id;
            private String title;
            private String pid;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPid() {
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }
        }

         /**
          * Static nested Serializable key/val pair. Both parts are unvalidated Strings, so either
          * may be null.
          */
         public static class FormatsBean implements Serializable{

            private String key;
            private String val;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getVal() {
                return val;
            }

            public void setVal(String val) {
                this.val = val;
            }
        }
    }
}
