/*
 * Lists gifts from a server reply with only a name, a picture, a gift price and an original price
 * per entry, fewer fields than the member gift entries.
 */
package com.lorriza.coupons.entity;

import com.lorriza.coupons.base.BaseRespose;

import java.util.List;

/**
 * The gifts shown to users who are not members.
 */
public class UserVirtualGiftEntity extends BaseRespose {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String prodName;
        /**
         * Absent prices read as 0.0, because these are primitive doubles.
         */
        private double giftPrice;
        private double priceOrigin;
        private String pic;

        public String getProdName() {
            return prodName;
        }

        public double getGiftPrice() {
            return giftPrice;
        }

        public double getPriceOrigin() {
            return priceOrigin;
        }

        public String getPic() {
            return pic;
        }
    }
}
