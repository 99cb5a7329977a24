/*
 * Holds a list of cities, each a city id and name as strings, in the same shape as the province,
 * county and town lists.
 */
package com.zenvania.xingshanle.bean.mine;

import java.util.List;

/**
 * 市列表
 */
public class CityBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String city_id;
        private String city_name;

        public String getCity_id() {
            return city_id;
        }

        public String getCity_name() {
            return city_name;
        }
    }
}
