/*
 * List of partner entries, each with an image path, title, ltdname and link, plus a separate total
 * count.
 */
package com.zenvania.xingshanle.bean.home;

import java.util.List;

/**
 * 爱心伙伴
 */
public class HomeCompanion {
    private List<DataBean> data;
    /**
     * data_total is an int and is 0 when unset; nothing here ties it to data.size().
     */
    private int data_total;

    public List<DataBean> getData() {
        return data;
    }

    public int getData_total() {
        return data_total;
    }

    public static class DataBean {
        private String path;
        private String title;
        private String ltdname;
        private String url;

        public String getPath() {
            return path;
        }

        public String getTitle() {
            return title;
        }

        public String getLtdname() {
            return ltdname;
        }

        public String getUrl() {
            return url;
        }
    }
}
