/*
 * Carries a page of order rows from a server reply; each DataBean has the order number, product
 * name, picture, paid total and three state strings.
 */
package com.lorriza.coupons.entity;

import com.lorriza.coupons.base.BaseRespose;

import java.util.List;

/**
 * One page of the user's orders.
 */
public class OrderListEntity extends BaseRespose {

    /**
     * Null when the reply has no data list, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String orderNumber;
        private String prodName;
        private String actualTotal;
        private String pic;
        /**
         * orderType, status and refundStatus are raw strings from the reply; this class defines no
         * allowed values for them.
         */
        private String orderType;
        private String status;
        private String refundStatus;

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getProdName() {
            return prodName;
        }

        public String getActualTotal() {
            return actualTotal;
        }

        public String getPic() {
            return pic;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getStatus() {
            return status;
        }

        public String getRefundStatus() {
            return refundStatus;
        }
    }
}
