package com.lorriza.coupons.entity;

/**
 * A confirmed order before payment.
 */
public class OrderConfirmEntity {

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
        private String prodName;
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
