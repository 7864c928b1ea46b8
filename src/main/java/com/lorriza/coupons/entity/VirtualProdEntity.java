/*
 * Lists VIP products from a server reply; each entry has an id, a name, three price strings and a
 * remark.
 */
package com.lorriza.coupons.entity;

import com.lorriza.coupons.base.BaseRespose;

import java.util.List;

/**
 * The VIP products; the screens read the first one.
 */
public class VirtualProdEntity extends BaseRespose {

    /**
     * Reading element 0 of a null or empty list throws, so check the list first.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String virtualProdId;
        private String virtualProdName;
        private String price;
        /**
         * price, priceFirst and priceOrigin are strings, unlike the double prices of the gift
         * entities, so parse them before comparing.
         */
        private String priceFirst;
        private String priceOrigin;
        private String remark;

        public String getVirtualProdId() {
            return virtualProdId;
        }

        public String getVirtualProdName() {
            return virtualProdName;
        }

        public String getPrice() {
            return price;
        }

        public String getPriceFirst() {
            return priceFirst;
        }

        public String getPriceOrigin() {
            return priceOrigin;
        }

        public String getRemark() {
            return remark;
        }
    }
}
