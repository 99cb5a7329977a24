/*
 * Full fields of one address: recipient, phone, address, zip code, detailed address, and province,
 * city and area ids.
 */
package com.zenvania.xingshanle.bean.mall;

/**
 * 收货地址详情
 */
public class MallAddressInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String realname;
        private String tel;
        private String address;
        private String zip_code;
        private String detail_addr;
        /**
         * The three region ids are separate strings; nothing here checks that they belong together
         * or are present.
         */
        private String province_id;
        private String city_id;
        private String area_id;

        public String getRealname() {
            return realname;
        }

        public String getTel() {
            return tel;
        }

        public String getAddress() {
            return address;
        }

        public String getZip_code() {
            return zip_code;
        }

        public String getDetail_addr() {
            return detail_addr;
        }

        public String getProvince_id() {
            return province_id;
        }

        public String getCity_id() {
            return city_id;
        }

        public String getArea_id() {
            return area_id;
        }
    }
}
