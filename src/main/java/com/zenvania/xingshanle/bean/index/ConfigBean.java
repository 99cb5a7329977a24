/*
 * Holds a configuration response: an int status, an info text and a DataBean that groups settings
 * into four sections, each with its own nested class. All setting values are Strings, including
 * ports, limits and flags, with a plain getter and setter for each field and no parsing, defaults
 * or validation. Every class implements Serializable, so the whole tree can be written and read
 * back with Java serialization. Reading a setting means walking getData(), then a section getter,
 * then the field, and any step may be null if it was never set.
 */
package com.zenvania.xingshanle.bean.index;

import java.io.Serializable;

/**
 * With no declared serialVersionUID, the JVM derives one from the class structure. Any added,
 * removed or retyped member makes previously serialized streams fail with InvalidClassException,
 * and each nested class gets its own computed value by the same rule.
 */
public class ConfigBean implements Serializable{

    private int status;
    private String info;
    /**
     * Null until setData is called, so getData().getBASE_CONFIG() needs a guard; status beside it
     * reads 0 until set.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested and Serializable, like each section class below. If any section class stopped
     * implementing Serializable, serializing a ConfigBean with that section set would throw
     * NotSerializableException.
     */
    public static class DataBean implements Serializable{

        /**
         * Each section reference starts null and is independent of the others, so a response may
         * fill some sections and leave the rest null; callers check each one.
         */
        private BASECONFIGBean BASE_CONFIG;
        private MEMBERCONFIGBean MEMBER_CONFIG;
        private STMPCONFIGBean STMP_CONFIG;
        private YUNOSSCONFIGBean YUN_OSS_CONFIG;

        /**
         * Under JavaBeans naming, a getter whose first two letters after "get" are both uppercase
         * keeps its case. This one therefore yields property BASE_CONFIG, matching the field, and
         * the same holds for the other all-uppercase accessors in this file.
         */
        public BASECONFIGBean getBASE_CONFIG() {
            return BASE_CONFIG;
        }

        /**
         * Stores the section reference without copying it, so later changes to the passed object
         * show through the getter; passing null clears the section.
         */
        public void setBASE_CONFIG(BASECONFIGBean BASE_CONFIG) {
            this.BASE_CONFIG = BASE_CONFIG;
        }

        public MEMBERCONFIGBean getMEMBER_CONFIG() {
            return MEMBER_CONFIG;
        }

        public void setMEMBER_CONFIG(MEMBERCONFIGBean MEMBER_CONFIG) {
            this.MEMBER_CONFIG = MEMBER_CONFIG;
        }

        public STMPCONFIGBean getSTMP_CONFIG() {
            return STMP_CONFIG;
        }

        public void setSTMP_CONFIG(STMPCONFIGBean STMP_CONFIG) {
            this.STMP_CONFIG = STMP_CONFIG;
        }

        public YUNOSSCONFIGBean getYUN_OSS_CONFIG() {
            return YUN_OSS_CONFIG;
        }

        public void setYUN_OSS_CONFIG(YUNOSSCONFIGBean YUN_OSS_CONFIG) {
            this.YUN_OSS_CONFIG = YUN_OSS_CONFIG;
        }

        /**
         * Site-wide settings, all held as Strings; flag-like fields such as WEB_SITE_CLOSE and
         * IS_CACHE_INDEX are stored as given, and nothing here turns them into booleans.
         */
        public static class BASECONFIGBean implements Serializable{

            private String WEB_SITE_TITLE;
            private String WEB_SITE_DESCRIPTION;
            private String WEB_SITE_KEYWORD;
            private String WEB_SITE_CLOSE;
            private String WEB_SITE_ICP;
            private String WEB_SITE_SUPPORT;
            private String WEB_DOMAIN;
            private String WEB_LOGO;
            private String IS_CACHE_INDEX;

            public String getWEB_SITE_TITLE() {
                return WEB_SITE_TITLE;
            }

            public void setWEB_SITE_TITLE(String WEB_SITE_TITLE) {
                this.WEB_SITE_TITLE = WEB_SITE_TITLE;
            }

            public String getWEB_SITE_DESCRIPTION() {
                return WEB_SITE_DESCRIPTION;
            }

            public void setWEB_SITE_DESCRIPTION(String WEB_SITE_DESCRIPTION) {
                this.WEB_SITE_DESCRIPTION = WEB_SITE_DESCRIPTION;
            }

            public String getWEB_SITE_KEYWORD() {
                return WEB_SITE_KEYWORD;
            }

            public void setWEB_SITE_KEYWORD(String WEB_SITE_KEYWORD) {
                this.WEB_SITE_KEYWORD = WEB_SITE_KEYWORD;
            }

            public String getWEB_SITE_CLOSE() {
                return WEB_SITE_CLOSE;
            }

            public void setWEB_SITE_CLOSE(String WEB_SITE_CLOSE) {
                this.WEB_SITE_CLOSE = WEB_SITE_CLOSE;
            }

            public String getWEB_SITE_ICP() {
                return WEB_SITE_ICP;
            }

            public void setWEB_SITE_ICP(String WEB_SITE_ICP) {
                this.WEB_SITE_ICP = WEB_SITE_ICP;
            }

            public String getWEB_SITE_SUPPORT() {
                return WEB_SITE_SUPPORT;
            }

            public void setWEB_SITE_SUPPORT(String WEB_SITE_SUPPORT) {
                this.WEB_SITE_SUPPORT = WEB_SITE_SUPPORT;
            }

            public String getWEB_DOMAIN() {
                return WEB_DOMAIN;
            }

            public void setWEB_DOMAIN(String WEB_DOMAIN) {
                this.WEB_DOMAIN = WEB_DOMAIN;
            }

            public String getWEB_LOGO() {
                return WEB_LOGO;
            }

            public void setWEB_LOGO(String WEB_LOGO) {
                this.WEB_LOGO = WEB_LOGO;
            }

            public String getIS_CACHE_INDEX() {
                return IS_CACHE_INDEX;
            }

            public void setIS_CACHE_INDEX(String IS_CACHE_INDEX) {
                this.IS_CACHE_INDEX = IS_CACHE_INDEX;
            }
        }

        /**
         * Registration settings. Limits such as IP_REG_MAX_NUM and ALLOW_LOGIN_NUMS are text, and
         * Integer.parseInt on them throws NumberFormatException for null, empty or non-digit
         * values.
         */
        public static class MEMBERCONFIGBean implements Serializable{

            private String USER_ALLOW_REGISTER;
            private String REGISTERED_IP_LIMIT;
            private String IP_REG_MAX_NUM;
            private String WEB_PROVISION;
            private String BAN_USER_NAME;
            private String ALLOW_LOGIN_NUMS;
            private String NEW_USER_INTEGRAL;

            public String getUSER_ALLOW_REGISTER() {
                return USER_ALLOW_REGISTER;
            }

            public void setUSER_ALLOW_REGISTER(String USER_ALLOW_REGISTER) {
                this.USER_ALLOW_REGISTER = USER_ALLOW_REGISTER;
            }

            public String getREGISTERED_IP_LIMIT() {
                return REGISTERED_IP_LIMIT;
            }

            public void setREGISTERED_IP_LIMIT(String REGISTERED_IP_LIMIT) {
                this.REGISTERED_IP_LIMIT = REGISTERED_IP_LIMIT;
            }

            public String getIP_REG_MAX_NUM() {
                return IP_REG_MAX_NUM;
            }

            public void setIP_REG_MAX_NUM(String IP_REG_MAX_NUM) {
                this.IP_REG_MAX_NUM = IP_REG_MAX_NUM;
            }

            public String getWEB_PROVISION() {
                return WEB_PROVISION;
            }

            public void setWEB_PROVISION(String WEB_PROVISION) {
                this.WEB_PROVISION = WEB_PROVISION;
            }

            public String getBAN_USER_NAME() {
                return BAN_USER_NAME;
            }

            public void setBAN_USER_NAME(String BAN_USER_NAME) {
                this.BAN_USER_NAME = BAN_USER_NAME;
            }

            public String getALLOW_LOGIN_NUMS() {
                return ALLOW_LOGIN_NUMS;
            }

            public void setALLOW_LOGIN_NUMS(String ALLOW_LOGIN_NUMS) {
                this.ALLOW_LOGIN_NUMS = ALLOW_LOGIN_NUMS;
            }

            public String getNEW_USER_INTEGRAL() {
                return NEW_USER_INTEGRAL;
            }

            public void setNEW_USER_INTEGRAL(String NEW_USER_INTEGRAL) {
                this.NEW_USER_INTEGRAL = NEW_USER_INTEGRAL;
            }
        }

        /**
         * Mail server settings. SMTP_PORT is text and has to be converted before it can be used as
         * a number, which carries the same NumberFormatException risk as the other numeric
         * Strings.
         */
        public static class STMPCONFIGBean implements Serializable{

            private String SMTP_HOST;
            private String SMTP_PORT;
            private String FROM_EMAIL;
            private String FROM_NAME;
            private String SMTP_USER;
            /**
             * Held as a plain String like every field here; no field is transient, so it is
             * written into any serialized form of the bean along with the rest.
             */
            private String SMTP_PASSWORD;

            public String getSMTP_HOST() {
                return SMTP_HOST;
            }

            public void setSMTP_HOST(String SMTP_HOST) {
                this.SMTP_HOST = SMTP_HOST;
            }

            public String getSMTP_PORT() {
                return SMTP_PORT;
            }

            public void setSMTP_PORT(String SMTP_PORT) {
                this.SMTP_PORT = SMTP_PORT;
            }

            public String getFROM_EMAIL() {
                return FROM_EMAIL;
            }

            public void setFROM_EMAIL(String FROM_EMAIL) {
                this.FROM_EMAIL = FROM_EMAIL;
            }

            public String getFROM_NAME() {
                return FROM_NAME;
            }

            public void setFROM_NAME(String FROM_NAME) {
                this.FROM_NAME = FROM_NAME;
            }

            public String getSMTP_USER() {
                return SMTP_USER;
            }

            public void setSMTP_USER(String SMTP_USER) {
                this.SMTP_USER = SMTP_USER;
            }

            public String getSMTP_PASSWORD() {
                return SMTP_PASSWORD;
            }

            public void setSMTP_PASSWORD(String SMTP_PASSWORD) {
                this.SMTP_PASSWORD = SMTP_PASSWORD;
            }
        }

        /**
         * Storage settings. The timeout field is text, and no unit or range is defined here, so
         * callers decide how to read it.
         */
        public static class YUNOSSCONFIGBean implements Serializable{

            private String access_id;
            /**
             * Like SMTP_PASSWORD, it is not transient, so it is part of the serialized form.
             */
            private String access_key;
            private String OssImgurl;
            private String bucket;
            private String domain;
            private String timeout;

            public String getAccess_id() {
                return access_id;
            }

            public void setAccess_id(String access_id) {
                this.access_id = access_id;
            }

            public String getAccess_key() {
                return access_key;
            }

            public void setAccess_key(String access_key) {
                this.access_key = access_key;
            }

            public String getOssImgurl() {
                return OssImgurl;
            }

            public void setOssImgurl(String OssImgurl) {
                this.OssImgurl = OssImgurl;
            }

            public String getBucket() {
                return bucket;
            }

            public void setBucket(String bucket) {
                this.bucket = bucket;
            }

            public String getDomain() {
                return domain;
            }

            public void setDomain(String domain) {
                this.domain = domain;
            }

            public String getTimeout() {
                return timeout;
            }

            /**
             * Stores the String unchanged; an empty or non-numeric value is kept and fails only
             * where a caller converts it.
             */
            public void setTimeout(String timeout) {
                this.timeout = timeout;
            }
        }
    }
}
