/*
 * List of featured news items, each with a title, an attach_image path and a target url, all
 * strings.
 */
package com.zenvania.xingshanle.bean.home;

import java.util.List;

/**
 * 置顶推荐新闻
 */
public class TopandComBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String attach_image;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getAttach_image() {
            return attach_image;
        }

        public String getUrl() {
            return url;
        }
    }
}
