/*
 * Headline list where each entry carries only an id and a title, both strings; data is null when
 * unset.
 */
package com.zenvania.xingshanle.bean.home;

import java.util.List;

/**
 * 新闻头条
 */
public class NewsBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
