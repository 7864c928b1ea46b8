/*
 * Holds the payment data returned when a VIP order is submitted: one Alipay order string and the
 * fields of a WeChat pay request; OrderSubmitEntity's DataBean extends this DataBean to reuse
 * them.
 */
package com.lorriza.coupons.entity;

import com.lorriza.coupons.base.BaseRespose;

/**
 * A submitted VIP order: the Alipay order string and the WeChat pay request.
 */
public class VirtualOrderSubmitEntity extends BaseRespose {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String aliPayKey;
        /**
         * partnerId through timeStamp are six strings for a WeChat pay request; timeStamp is text,
         * not a number.
         */
        private String partnerId;
        private String prepayId;
        private String packageValue;
        private String nonceStr;
        private String sign;
        private String timeStamp;

        public String getAliPayKey() {
            return aliPayKey;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getSign() {
            return sign;
        }

        public String getTimeStamp() {
            return timeStamp;
        }
    }
}
