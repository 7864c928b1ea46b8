/*
 * Gson target for the order-detail reply: the base code and message plus one data object with the
 * order's fields and its list of cards. Gson fills the private fields by reflection, so field
 * names must match the JSON keys. No setters exist, and a getter returns null for any key the
 * reply lacks.
 */
package com.lorriza.coupons.base;

import java.util.List;

/**
 * One order with its cards.
 */
public class OrderDesEntity extends BaseRespose {

    /**
     * Null if the reply has no data key, so callers must check it before reading the order.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String orderNumber;
        private String prodId;
        private String prodName;
        private String imgs;
        private String properties;
        private String prodNums;
        /**
         * Every order field is a String. Gson reads a JSON number into such a field as its text,
         * so totals and counts arrive as strings callers must parse.
         */
        private String actualTotal;
        private String chargeAccount;
        private String payTime;
        private String orderType;
        private String activityType;
        private String status;
        private String refundStatus;
        private String failureCause;
        private String remark;
        private String showType;
        private String validStatus;
        private String validTip;
        /**
         * Null, not an empty list, when the key is absent; check before iterating.
         */
        private List<OrderCardsBean> orderCards;

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getProdId() {
            return prodId;
        }

        public String getProdName() {
            return prodName;
        }

        public String getImgs() {
            return imgs;
        }

        public String getProperties() {
            return properties;
        }

        public String getProdNums() {
            return prodNums;
        }

        public String getActualTotal() {
            return actualTotal;
        }

        public String getChargeAccount() {
            return chargeAccount;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getActivityType() {
            return activityType;
        }

        public String getStatus() {
            return status;
        }

        public String getRefundStatus() {
            return refundStatus;
        }

        public String getFailureCause() {
            return failureCause;
        }

        public String getRemark() {
            return remark;
        }

        public String getShowType() {
            return showType;
        }

        public String getValidStatus() {
            return validStatus;
        }

        public String getValidTip() {
            return validTip;
        }

        public List<OrderCardsBean> getOrderCards() {
            return orderCards;
        }

        /**
         * One issued card with its code, password, QR picture and link; any of them is null if the
         * server leaves it out.
         */
        public static class OrderCardsBean {
            private String couponCode;
            private String couponPwd;
            private String couponQrCode;
            private String couponLink;

            public String getCouponCode() {
                return couponCode;
            }

            public String getCouponPwd() {
                return couponPwd;
            }

            public String getCouponQrCode() {
                return couponQrCode;
            }

            public String getCouponLink() {
                return couponLink;
            }
        }
    }
}
