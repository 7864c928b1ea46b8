/*
 * Carries a list of member gifts from a server reply; each DataBean has an id, two type strings, a
 * name, a picture, a claim status and two prices.
 */
package com.lorriza.coupons.entity;

import com.lorriza.coupons.base.BaseRespose;

import java.util.List;

/**
 * Member gifts; receiveStatus "0" can still be claimed.
 */
public class UserMembersGiftEntity extends BaseRespose {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String giftId;
        private String type;
        private String activityType;
        private String prodName;
        /**
         * A string, so a check against "0" must use string equality; when absent it is null and
         * never equals "0".
         */
        private String receiveStatus;
        private String pic;
        /**
         * Both prices are primitive doubles, so an absent price reads as 0.0.
         */
        private double giftPrice;
        private double priceOrigin;

        public String getGiftId() {
            return giftId;
        }

        public String getType() {
            return type;
        }

        public String getActivityType() {
            return activityType;
        }

        public String getProdName() {
            return prodName;
        }

        public String getReceiveStatus() {
            return receiveStatus;
        }

        public String getPic() {
            return pic;
        }

        public double getGiftPrice() {
            return giftPrice;
        }

        public double getPriceOrigin() {
            return priceOrigin;
        }
    }
}
