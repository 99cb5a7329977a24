/*
 * Exposes only the current user's real name, three levels deep as
 * getData().getMemberInfo().getRealname(); each level can be null and needs a check.
 */
package com.zenvania.xingshanle.bean.helper;

/**
 * 当前用户信息
 */
public class UserInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private MemberInfoBean MemberInfo;

        public MemberInfoBean getMemberInfo() {
            return MemberInfo;
        }

        public static class MemberInfoBean {
            private String realname;

            public String getRealname() {
                return realname;
            }
        }
    }
}
