/*
 * List of negotiation entries, each with the actor, their status, the reason given and the update
 * time, all as strings.
 */
package com.zenvania.xingshanle.bean.helper;

import java.util.List;

/**
 * 协商记录
 */
public class HelperHistoryListBean {
    /**
     * Null, not empty, when never set.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String avatar;
        private String wherefore;
        private String opter;
        private String opter_status;
        private String update_time;

        public String getAvatar() {
            return avatar;
        }

        public String getWherefore() {
            return wherefore;
        }

        public String getOpter() {
            return opter;
        }

        public String getOpter_status() {
            return opter_status;
        }

        public String getUpdate_time() {
            return update_time;
        }
    }
}
