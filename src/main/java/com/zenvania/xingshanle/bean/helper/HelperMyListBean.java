/*
 * Rows of the current user's help requests, with order number, title, remark, end time, status,
 * accepted count and volunteer id.
 */
package com.zenvania.xingshanle.bean.helper;

import java.util.List;

/**
 * 我的求助列表
 */
public class HelperMyListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String order_number;
        private String title;
        private String remark;
        private String end_time;
        private String order_status;
        /**
         * accept_num is a count held as a string; parse it before comparing it with zero, and
         * expect null when absent.
         */
        private String accept_num;
        /**
         * volunteer_id holds a single id string, not a list.
         */
        private String volunteer_id;

        public String getId() {
            return id;
        }

        public String getOrder_number() {
            return order_number;
        }

        public String getTitle() {
            return title;
        }

        public String getRemark() {
            return remark;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getOrder_status() {
            return order_status;
        }

        public String getAccept_num() {
            return accept_num;
        }

        public String getVolunteer_id() {
            return volunteer_id;
        }
    }
}
