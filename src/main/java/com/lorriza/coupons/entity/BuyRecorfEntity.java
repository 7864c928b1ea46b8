/*
 * Gson target for the recent-buyers reply: code and message plus a list with one entry per buyer.
 */
package com.lorriza.coupons.entity;

import com.lorriza.coupons.base.BaseRespose;

import java.util.List;

/**
 * Recent buyers of a product.
 */
public class BuyRecorfEntity extends BaseRespose {

    /**
     * Null rather than empty when the reply has no data key.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String nickName;
        private String prodNums;
        private String properties;
        private String headImg;

        public String getNickName() {
            return nickName;
        }

        public String getProdNums() {
            return prodNums;
        }

        public String getProperties() {
            return properties;
        }

        public String getHeadImg() {
            return headImg;
        }
    }
}
