package com.lorriza.coupons.entity;

/**
 * Reply of the update check (api/appVersion/v1/info).
 */
public class UppApkEntity {

    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String updateStatus;
        private String url;
        private String content;
        private String compelStatus;

        public String getUpdateStatus() {
            return updateStatus;
        }

        public String getUrl() {
            return url;
        }

        public String getContent() {
            return content;
        }

        public String getCompelStatus() {
            return compelStatus;
        }
    }
}
