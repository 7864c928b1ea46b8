/*
 * Holds the data block of an update-check reply as four raw strings: update status, download url,
 * description content and compel status.
 */
package com.lorriza.coupons.entity;

import com.lorriza.coupons.base.BaseRespose;

/**
 * Reply of the update check (api/appVersion/v1/info).
 */
public class UppApkEntity extends BaseRespose {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Both status values are plain strings set by the server; nothing here checks or converts
         * them.
         */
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
