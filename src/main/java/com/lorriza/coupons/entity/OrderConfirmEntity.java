/*
 * Wraps one order summary from a server reply: the product name, the quantity and the amount
 * payable, all kept as strings.
 */
package com.lorriza.coupons.entity;

import com.lorriza.coupons.base.BaseRespose;

/**
 * A confirmed order before payment.
 */
public class OrderConfirmEntity extends BaseRespose {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String prodName;
        /**
         * Quantity and total are strings, so any arithmetic on them needs parsing first.
         */
        private String prodNums;
        private String actualTotal;

        public String getProdName() {
            return prodName;
        }

        public String getProdNums() {
            return prodNums;
        }

        public String getActualTotal() {
            return actualTotal;
        }
    }
}
