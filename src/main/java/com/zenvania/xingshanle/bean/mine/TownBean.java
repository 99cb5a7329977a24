/*
 * Holds a list of towns, each a town id and name as strings; the list getter returns null until
 * the field is set from outside.
 */
package com.zenvania.xingshanle.bean.mine;

import java.util.List;

/**
 * 乡镇列表
 */
public class TownBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String town_id;
        private String town_name;

        public String getTown_id() {
            return town_id;
        }

        public String getTown_name() {
            return town_name;
        }
    }
}
