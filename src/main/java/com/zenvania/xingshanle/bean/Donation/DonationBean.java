/*
 * Holds a list of donation records, each exposing its fields as raw strings with no conversion or
 * checking.
 */
package com.zenvania.xingshanle.bean.Donation;

import java.util.List;

/**
 * 捐赠列表
 */
public class DonationBean {
    /**
     * Has no initializer or setter, so it is null unless filled by direct field access; callers
     * iterating it need a null check.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String type;
        private String isshow;
        private String nickname;
        private String donation_no;
        /**
         * amount is a String, so any sum or comparison needs parsing by the caller first.
         */
        private String amount;
        private String add_time;

        public String getType() {
            return type;
        }

        public String getIsshow() {
            return isshow;
        }

        public String getNickname() {
            return nickname;
        }

        public String getDonation_no() {
            return donation_no;
        }

        public String getAmount() {
            return amount;
        }

        public String getAdd_time() {
            return add_time;
        }
    }
}
