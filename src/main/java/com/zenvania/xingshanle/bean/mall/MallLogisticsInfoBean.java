/*
 * Holds a tracking history as a list of entries, each a station text and its time, with the time
 * kept as an unparsed string.
 */
package com.zenvania.xingshanle.bean.mall;

import java.util.List;

/**
 * 物流跟踪
 */
public class MallLogisticsInfoBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String station;
        private String add_time;

        public String getStation() {
            return station;
        }

        public String getAdd_time() {
            return add_time;
        }
    }
}
