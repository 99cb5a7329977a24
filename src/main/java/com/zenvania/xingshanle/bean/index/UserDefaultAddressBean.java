/*
 * One address record under data with id, recipient name, address and phone. Unlike the list
 * entries, it uses address instead of detail_addr, has no status and is not Serializable.
 */
package com.zenvania.xingshanle.bean.index;

/**
 * 默认收货地址
 */
public class UserDefaultAddressBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String realname;
        private String address;
        private String tel;

        public String getId() {
            return id;
        }

        public String getRealname() {
            return realname;
        }

        public String getAddress() {
            return address;
        }

        public String getTel() {
            return tel;
        }
    }
}
