/*
 * Holds a list of provinces, each with a provice_id and provice_name string; the list getter
 * returns null until the field is set from outside.
 */
package com.zenvania.xingshanle.bean.mine;

import java.util.List;

/**
 * 省列表
 */
public class ProviceBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String provice_id;
        private String provice_name;

        public String getProvice_id() {
            return provice_id;
        }

        public String getProvice_name() {
            return provice_name;
        }
    }
}
