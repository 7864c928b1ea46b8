package com.lorriza.coupons.entity;

import com.lorriza.coupons.base.BaseRespose;

/**
 * Payment state of an order: payStatus SUCCESS, FAIL or DEAL.
 */
public class OrderStatusEntity extends BaseRespose {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String payStatus;

        public String getPayStatus() {
            return payStatus;
        }
    }
}
