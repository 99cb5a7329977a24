/*
 * Holds version info: package name, version code, description and status, all as strings. Compare
 * version_code only after parsing it to a number, because as strings "10" sorts before "9".
 */
package com.zenvania.xingshanle.bean.mine;

/**
 * 版本信息
 */
public class AppVersionBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String package_name;
        private String version_code;
        private String description;
        private String status;

        public String getPackage_name() {
            return package_name;
        }

        public String getVersion_code() {
            return version_code;
        }

        public String getDescription() {
            return description;
        }

        public String getStatus() {
            return status;
        }
    }
}
