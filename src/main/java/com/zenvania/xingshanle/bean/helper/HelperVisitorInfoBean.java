/*
 * Basic profile of a visiting user: id, nickname, avatar, sex, mobile and birth date parts. Unlike
 * the employer and volunteer profile beans, it has no group id and no nested member record.
 */
package com.zenvania.xingshanle.bean.helper;

/**
 * 访客用户信息
 */
public class HelperVisitorInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String nickname;
        private String headimg;
        private String sex;
        private String mobile;
        /**
         * Year, month and day are separate strings; the caller must join them.
         */
        private String birthyear;
        private String birthmonth;
        private String birthday;

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getSex() {
            return sex;
        }

        public String getMobile() {
            return mobile;
        }

        public String getBirthyear() {
            return birthyear;
        }

        public String getBirthmonth() {
            return birthmonth;
        }

        public String getBirthday() {
            return birthday;
        }
    }
}
