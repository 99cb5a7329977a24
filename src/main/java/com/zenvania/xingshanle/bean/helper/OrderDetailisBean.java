/*
 * Full details of one request order: title, remark, employer, time range, insurance and fee
 * settings, accepted count and itinerary segments. Only the itinerary segments have setters, so
 * they are the one part a caller can edit after the object is filled; the rest is read through
 * getters. All levels implement Serializable, so the object can be passed between screens as an
 * extra.
 */
package com.zenvania.xingshanle.bean.helper;

import java.io.Serializable;
import java.util.List;

/**
 * 求助订单详情
 */
public class OrderDetailisBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String id;
        private String title;
        private String remark;
        private String employer;
        private String start_time;
        private String end_time;
        private String insure_pay_type;
        /**
         * fee_ids stays one raw string; splitting it into separate ids is left to the caller.
         */
        private String fee_ids;
        private String accept_num;
        private List<HelpStrokeBean> HelpStroke;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getRemark() {
            return remark;
        }

        public String getEmployer() {
            return employer;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getInsure_pay_type() {
            return insure_pay_type;
        }

        public String getFee_ids() {
            return fee_ids;
        }

        public String getAccept_num() {
            return accept_num;
        }

        public List<HelpStrokeBean> getHelpStroke() {
            return HelpStroke;
        }

        /**
         * getHelpStroke returns the stored list itself, so edits made through these setters show
         * up for every holder of the same bean.
         */
        public static class HelpStrokeBean implements Serializable {
            private String id;
            private String st_time;
            private String over_time;
            private String stroke_name;

            public String getId() {
                return id;
            }

            public String getSt_time() {
                return st_time;
            }

            public void setSt_time(String st_time) {
                this.st_time = st_time;
            }

            public String getOver_time() {
                return over_time;
            }

            public void setOver_time(String over_time) {
                this.over_time = over_time;
            }

            public String getStroke_name() {
                return stroke_name;
            }

            public void setStroke_name(String stroke_name) {
                this.stroke_name = stroke_name;
            }
        }
    }
}
