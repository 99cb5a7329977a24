/*
 * Lists the people who accepted an order, each with id, user id, volunteer name, avatar, score,
 * acceptance time and order status.
 */
package com.zenvania.xingshanle.bean.helper;

import java.util.List;

/**
 * 接单列表
 */
public class HelperJointListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String uid;
        private String volunteer;
        private String avatar;
        /**
         * score and accept_time stay strings, so sorting by them compares characters, not numbers
         * or times.
         */
        private String score;
        private String accept_time;
        private String order_status;

        public String getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public String getVolunteer() {
            return volunteer;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getScore() {
            return score;
        }

        public String getAccept_time() {
            return accept_time;
        }

        public String getOrder_status() {
            return order_status;
        }
    }
}
