/*
 * Profile of one user in the employer role: basic account fields plus a nested MemberInfo record
 * with real name, community and average score. Everything is kept as strings, and the nested
 * object is null when absent.
 */
package com.zenvania.xingshanle.bean.helper;

/**
 * 雇主用户信息
 */
public class HelperEmployerUserInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String nickname;
        private String headimg;
        private String groupid;
        private String sex;
        private String mobile;
        /**
         * The birth date is split across three strings; combining them into a date is up to the
         * caller.
         */
        private String birthyear;
        private String birthmonth;
        private String birthday;
        private MemberInfoBean MemberInfo;

        public String getNickname() {
            return nickname;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getGroupid() {
            return groupid;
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

        public MemberInfoBean getMemberInfo() {
            return MemberInfo;
        }

        public static class MemberInfoBean {
            private String realname;
            private String community;
            /**
             * score_avgs is a string; callers must parse it and handle null before comparing or
             * averaging.
             */
            private String score_avgs;

            public String getRealname() {
                return realname;
            }

            public String getCommunity() {
                return community;
            }

            public String getScore_avgs() {
                return score_avgs;
            }
        }
    }
}
