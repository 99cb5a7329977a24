/*
 * Holds a list of counties, each a county id and name as strings; the list getter returns null
 * until the field is set from outside.
 */
package com.zenvania.xingshanle.bean.mine;

import java.util.List;

/**
 * 县列表
 */
public class AreaBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String county_id;
        private String county_name;

        public String getCounty_id() {
            return county_id;
        }

        public String getCounty_name() {
            return county_name;
        }
    }
}
