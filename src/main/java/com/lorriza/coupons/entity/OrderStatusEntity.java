package com.lorriza.coupons.entity;

/**
 * Payment state of an order: payStatus SUCCESS, FAIL or DEAL.
 */
public class OrderStatusEntity {

    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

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
