/*
 * Has the same fields as UserBean and BindLoginBean but its own nested types, so moving values
 * between them means copying field by field. The token is read through
 * getData().getUsertoken().getUsertoken(), and every level may be null.
 */
package com.zenvania.xingshanle.bean.mine;

/**
 * 第三方账号绑定手机后的用户
 */
public class UserThirdBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String groupid;
        private String headimg;
        private String nickname;
        private String sex;
        private UsertokenBean usertoken;

        public String getId() {
            return id;
        }

        public String getGroupid() {
            return groupid;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getNickname() {
            return nickname;
        }

        public String getSex() {
            return sex;
        }

        public UsertokenBean getUsertoken() {
            return usertoken;
        }

        public static class UsertokenBean {
            private String usertoken;

            public String getUsertoken() {
                return usertoken;
            }
        }
    }
}
