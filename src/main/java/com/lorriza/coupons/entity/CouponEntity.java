/*
 * Gson target for a coupon product reply, also used for the member-gift detail call. It holds the
 * remark, validity tip, picture, limit and a list of SKUs with their prices.
 */
package com.lorriza.coupons.entity;

import com.lorriza.coupons.base.BaseRespose;

import java.util.List;

/**
 * A coupon product (or member gift) with its SKUs.
 */
public class CouponEntity extends BaseRespose {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String remark;
        private String validTip;
        private String pic;
        /**
         * Kept as text; callers parse it if they need a number.
         */
        private String limitValue;
        private List<SkusBean> skus;

        public String getRemark() {
            return remark;
        }

        public String getValidTip() {
            return validTip;
        }

        public String getPic() {
            return pic;
        }

        public String getLimitValue() {
            return limitValue;
        }

        public List<SkusBean> getSkus() {
            return skus;
        }

        public static class SkusBean {
            private String skuId;
            private String properties;
            private double price;
            private double priceVip;
            /**
             * Unlike ChongZhiEntity, the original price is a double here, so a missing key gives
             * 0.0 and a non-numeric value makes Gson fail the parse.
             */
            private double priceOrigin;
            private double giftPrice;

            public String getSkuId() {
                return skuId;
            }

            public String getProperties() {
                return properties;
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

            public double getGiftPrice() {
                return giftPrice;
            }
        }
    }
}
