package com.lorriza.coupons.entity;

import java.util.List;

/**
 * The gifts shown to users who are not members.
 */
public class UserVirtualGiftEntity {

    private String code;
    private String msg;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String prodName;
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
