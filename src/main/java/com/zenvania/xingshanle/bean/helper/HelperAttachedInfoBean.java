/*
 * Describes one order in detail under a single data object: the people involved, a time range, fee
 * choices and a list of itinerary segments. Every level implements Serializable, so an instance
 * can be put into an Intent or Bundle as a Serializable extra. Each nested type must keep
 * implementing it, or serialization fails with NotSerializableException.
 */
package com.zenvania.xingshanle.bean.helper;

import java.io.Serializable;
import java.util.List;

/**
 * 结伴订单详情
 */
public class HelperAttachedInfoBean implements Serializable {
    /**
     * Null until set by direct field assignment, since there is no setter or constructor.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String id;
        private String uid;
        private String employer_id;
        private String order_number;
        private String title;
        private String remark;
        private String volunteer;
        private String yg_avatar;
        private String start_time;
        private String end_time;
        /**
         * fee_ids is kept as one raw string while fee_item carries titles as a list; nothing here
         * keeps the two in step.
         */
        private String fee_ids;
        private String insure_pay_type;
        private String is_agree;
        private String order_status;
        /**
         * Both lists are null rather than empty when unset, so check them before iterating.
         */
        private List<FeeItemBean> fee_item;
        private List<HelpStrokeBean> HelpStroke;

        public String getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public String getEmployer_id() {
            return employer_id;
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

        public String getVolunteer() {
            return volunteer;
        }

        public String getYg_avatar() {
            return yg_avatar;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getFee_ids() {
            return fee_ids;
        }

        public String getInsure_pay_type() {
            return insure_pay_type;
        }

        public String getIs_agree() {
            return is_agree;
        }

        public String getOrder_status() {
            return order_status;
        }

        public List<FeeItemBean> getFee_item() {
            return fee_item;
        }

        public List<HelpStrokeBean> getHelpStroke() {
            return HelpStroke;
        }

        /**
         * Only the title of each fee item is kept.
         */
        public static class FeeItemBean implements Serializable {
            private String title;

            public String getTitle() {
                return title;
            }
        }

        /**
         * One itinerary segment with start time, end time and name, all unparsed strings.
         */
        public static class HelpStrokeBean implements Serializable {
            private String st_time;
            private String over_time;
            private String stroke_name;

            public String getSt_time() {
                return st_time;
            }

            public String getOver_time() {
                return over_time;
            }

            public String getStroke_name() {
                return stroke_name;
            }
        }
    }
}
