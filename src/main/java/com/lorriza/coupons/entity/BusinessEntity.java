/*
 * Gson target for the partner invite reply: code and message from the base class plus one data
 * object whose strings feed the poster.
 */
package com.lorriza.coupons.entity;

import com.lorriza.coupons.base.BaseRespose;

/**
 * The partner's invite poster: texts, link and QR code picture.
 */
public class BusinessEntity extends BaseRespose {

    /**
     * Null when the reply has no data key.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String content;
        private String tip;
        private String title;
        private String url;
        private String qrUrl;

        public String getContent() {
            return content;
        }

        public String getTip() {
            return tip;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getQrUrl() {
            return qrUrl;
        }
    }
}
