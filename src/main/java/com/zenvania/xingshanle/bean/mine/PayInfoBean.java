/*
 * Holds the parameters for a donation payment: subject, partner and seller ids, trade number,
 * notify URL, service name, body text, fee and a key path. total_fee is the only int field, so it
 * cannot hold a fractional amount. All other fields are strings and stay null until they are set
 * from outside.
 */
package com.zenvania.xingshanle.bean.mine;

/**
 * 捐赠支付参数
 */
public class PayInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String subject;
        private String partner;
        private String seller_id;
        private String out_trade_no;
        private String notify_url;
        private String service;
        private String body;
        /**
         * Reads as 0 when never set, which cannot be told apart from a real zero fee.
         */
        private int total_fee;
        private String private_key_path;

        public String getSubject() {
            return subject;
        }

        public String getPartner() {
            return partner;
        }

        public String getSeller_id() {
            return seller_id;
        }

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public String getNotify_url() {
            return notify_url;
        }

        public String getService() {
            return service;
        }

        public String getBody() {
            return body;
        }

        public int getTotal_fee() {
            return total_fee;
        }

        public String getPrivate_key_path() {
            return private_key_path;
        }
    }
}
