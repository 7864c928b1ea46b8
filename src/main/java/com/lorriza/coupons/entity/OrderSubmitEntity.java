package com.lorriza.coupons.entity;

import com.lorriza.coupons.base.BaseRespose;

/**
 * A submitted order: its number, and the pay requests as a VIP order's.
 */
public class OrderSubmitEntity extends BaseRespose {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends VirtualOrderSubmitEntity.DataBean {
        private String orderNumber;

        public String getOrderNumber() {
            return orderNumber;
        }
    }
}
