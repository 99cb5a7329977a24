/*
 * Holds one response made of an int status, an info text, a single DataBean record and an int
 * total, with a plain getter and setter for each field and no other logic. DataBean carries the
 * record's fields. Almost all of them are Strings, including counts, ids and times, so any numeric
 * or date handling falls to callers. Both classes implement Serializable, so a whole NewsInfoBean
 * and its nested DataBean can be written and read back through Java serialization. No method reads
 * another, so calls may come in any order.
 */
package com.zenvania.xingshanle.bean.home;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class's structure. Adding,
 * removing or retyping a member changes that value, and streams written before the change then
 * fail to deserialize with InvalidClassException.
 */
public class NewsInfoBean implements Serializable{

    /**
     * An int, so it reads 0 until set; it is a separate field from DataBean's String status even
     * though the names match.
     */
    private int status;
    private String info;
    /**
     * Null until setData is called, so a caller that chains getData().getTitle() needs a null
     * check first.
     */
    private DataBean data;
    /**
     * Defaults to 0 when never set; nothing in this class checks it against data, which holds one
     * record.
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

    /**
     * Stores the reference as given without copying it, so later changes to the passed DataBean
     * show through getData; null is accepted and clears the record.
     */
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
     * Static nested, so it keeps no link to an enclosing NewsInfoBean and can be built, stored or
     * serialized on its own. It must stay Serializable: serializing a NewsInfoBean whose data is
     * set also serializes this object, and a non-serializable class here would raise
     * NotSerializableException.
     */
    public static class DataBean implements Serializable{

        /**
         * Every field but seo_description is a String and starts null; setters store what they are
         * given with no trimming, parsing or validation.
         */
        private String id;
        private String user_id;
        private String nickname;
        private String author;
        private String title;
        private String title_second;
        private String title_alias;
        private String title_style;
        private String title_style_serialize;
        private String city_id;
        private String catalog_id;
        private String special_id;
        private String intro;
        private String image_list;
        private String seo_title;
        /**
         * Typed Object, unlike its neighbours, so it may hold any value; serializing the bean then
         * works only if that runtime value is itself Serializable, otherwise
         * NotSerializableException is thrown.
         */
        private Object seo_description;
        private String seo_keywords;
        private String content;
        private String copy_from;
        private String copy_url;
        private String redirect_url;
        private String tags;
        /**
         * This count, like favorite_count, attention_count and reply_count, is kept as text.
         * Converting it with Integer.parseInt throws NumberFormatException on null, empty or
         * non-digit values, so a caller that parses it has to handle that.
         */
        private String view_count;
        private String is_commend;
        private String attach_status;
        private String cover_id;
        private String attach_image;
        private String attach_thumb;
        private String favorite_count;
        private String attention_count;
        private String top_line;
        /**
         * Times here and in add_time are raw Strings; nothing in the class parses, formats or
         * compares them.
         */
        private String last_update_time;
        private String reply_count;
        private String reply_allow;
        private String sort_desc;
        /**
         * Kept as a String, while the outer NewsInfoBean.status is an int, so code comparing the
         * two has to convert one side.
         */
        private String status;
        private String add_time;
        private String cate_type;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle_second() {
            return title_second;
        }

        public void setTitle_second(String title_second) {
            this.title_second = title_second;
        }

        public String getTitle_alias() {
            return title_alias;
        }

        public void setTitle_alias(String title_alias) {
            this.title_alias = title_alias;
        }

        public String getTitle_style() {
            return title_style;
        }

        public void setTitle_style(String title_style) {
            this.title_style = title_style;
        }

        public String getTitle_style_serialize() {
            return title_style_serialize;
        }

        public void setTitle_style_serialize(String title_style_serialize) {
            this.title_style_serialize = title_style_serialize;
        }

        public String getCity_id() {
            return city_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        public String getCatalog_id() {
            return catalog_id;
        }

        public void setCatalog_id(String catalog_id) {
            this.catalog_id = catalog_id;
        }

        public String getSpecial_id() {
            return special_id;
        }

        public void setSpecial_id(String special_id) {
            this.special_id = special_id;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getImage_list() {
            return image_list;
        }

        public void setImage_list(String image_list) {
            this.image_list = image_list;
        }

        public String getSeo_title() {
            return seo_title;
        }

        public void setSeo_title(String seo_title) {
            this.seo_title = seo_title;
        }

        /**
         * Returns the stored Object unchanged; callers must check its runtime type before casting,
         * because a wrong cast throws ClassCastException.
         */
        public Object getSeo_description() {
            return seo_description;
        }

        /**
         * Accepts any Object, including null, with no type check.
         */
        public void setSeo_description(Object seo_description) {
            this.seo_description = seo_description;
        }

        public String getSeo_keywords() {
            return seo_keywords;
        }

        public void setSeo_keywords(String seo_keywords) {
            this.seo_keywords = seo_keywords;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCopy_from() {
            return copy_from;
        }

        public void setCopy_from(String copy_from) {
            this.copy_from = copy_from;
        }

        public String getCopy_url() {
            return copy_url;
        }

        public void setCopy_url(String copy_url) {
            this.copy_url = copy_url;
        }

        public String getRedirect_url() {
            return redirect_url;
        }

        public void setRedirect_url(String redirect_url) {
            this.redirect_url = redirect_url;
        }

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public String getView_count() {
            return view_count;
        }

        public void setView_count(String view_count) {
            this.view_count = view_count;
        }

        public String getIs_commend() {
            return is_commend;
        }

        public void setIs_commend(String is_commend) {
            this.is_commend = is_commend;
        }

        public String getAttach_status() {
            return attach_status;
        }

        public void setAttach_status(String attach_status) {
            this.attach_status = attach_status;
        }

        public String getCover_id() {
            return cover_id;
        }

        public void setCover_id(String cover_id) {
            this.cover_id = cover_id;
        }

        public String getAttach_image() {
            return attach_image;
        }

        public void setAttach_image(String attach_image) {
            this.attach_image = attach_image;
        }

        public String getAttach_thumb() {
            return attach_thumb;
        }

        public void setAttach_thumb(String attach_thumb) {
            this.attach_thumb = attach_thumb;
        }

        public String getFavorite_count() {
            return favorite_count;
        }

        public void setFavorite_count(String favorite_count) {
            this.favorite_count = favorite_count;
        }

        public String getAttention_count() {
            return attention_count;
        }

        public void setAttention_count(String attention_count) {
            this.attention_count = attention_count;
        }

        public String getTop_line() {
            return top_line;
        }

        public void setTop_line(String top_line) {
            this.top_line = top_line;
        }

        public String getLast_update_time() {
            return last_update_time;
        }

        public void setLast_update_time(String last_update_time) {
            this.last_update_time = last_update_time;
        }

        public String getReply_count() {
            return reply_count;
        }

        public void setReply_count(String reply_count) {
            this.reply_count = reply_count;
        }

        public String getReply_allow() {
            return reply_allow;
        }

        public void setReply_allow(String reply_allow) {
            this.reply_allow = reply_allow;
        }

        public String getSort_desc() {
            return sort_desc;
        }

        public void setSort_desc(String sort_desc) {
            this.sort_desc = sort_desc;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getCate_type() {
            return cate_type;
        }

        public void setCate_type(String cate_type) {
            this.cate_type = cate_type;
        }
    }
}
