/*
 * List of saved addresses, each with id, recipient name, phone, detailed address and status.
 */
package com.zenvania.xingshanle.bean.index;

import java.io.Serializable;
import java.util.List;

/**
 * 收货地址列表
 */
public class UserAddressListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Only this entry type is Serializable, so a single address can be passed on as an extra while
     * the outer list wrapper cannot.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String realname;
        private String tel;
        private String detail_addr;
        private String status;

        public String getId() {
            return id;
        }

        public String getRealname() {
            return realname;
        }

        public String getTel() {
            return tel;
        }

        public String getDetail_addr() {
            return detail_addr;
        }

        public String getStatus() {
            return status;
        }
    }
}
