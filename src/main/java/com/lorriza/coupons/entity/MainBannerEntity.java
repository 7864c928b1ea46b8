/*
 * Carries the home banner list of a server reply, with the common reply fields inherited from
 * BaseRespose; each DataBean is one banner and is read through getters only, since no setters
 * exist.
 */
package com.lorriza.coupons.entity;

import com.lorriza.coupons.base.BaseRespose;

import java.util.List;

/**
 * Home banners. type 1 opens a product (prodType, prodId), type 2 a web page (url).
 */
public class MainBannerEntity extends BaseRespose {

    /**
     * Null when the reply has no data list, so callers must check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String img;
        /**
         * A primitive int, so a missing value reads as 0, which matches neither banner type.
         */
        private int type;
        private String prodType;
        private String prodId;
        private String bannerName;
        private String url;

        public String getImg() {
            return img;
        }

        public int getType() {
            return type;
        }

        public String getProdType() {
            return prodType;
        }

        public String getProdId() {
            return prodId;
        }

        public String getBannerName() {
            return bannerName;
        }

        public String getUrl() {
            return url;
        }
    }
}
