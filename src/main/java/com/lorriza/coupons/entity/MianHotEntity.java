/*
 * Holds one page of hot products from a server reply; each DataBean gives a product's id, name,
 * picture and three prices, read through getters only.
 */
package com.lorriza.coupons.entity;

import com.lorriza.coupons.base.BaseRespose;

import java.util.List;

/**
 * One page of the home hot list.
 */
public class MianHotEntity extends BaseRespose {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A string here, unlike the int type of the banner entries, so it must be compared with
         * string equality.
         */
        private String type;
        private String prodId;
        private String prodName;
        /**
         * The three prices are primitive doubles, so an absent price reads as 0.0 rather than
         * null.
         */
        private double price;
        private double priceVip;
        private double priceOrigin;
        private String pic;

        public String getType() {
            return type;
        }

        public String getProdId() {
            return prodId;
        }

        public String getProdName() {
            return prodName;
        }

        public double getPrice() {
            return price;
        }

        public double getPriceVip() {
            return priceVip;
        }

        public double getPriceOrigin() {
            return priceOrigin;
        }

        public String getPic() {
            return pic;
        }
    }
}
