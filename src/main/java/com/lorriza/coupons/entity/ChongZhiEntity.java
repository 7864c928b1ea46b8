/*
 * Gson target for a top-up product reply, also used for the member-gift detail call. It holds
 * product texts and a list of SKUs with their prices.
 */
package com.lorriza.coupons.entity;

import com.lorriza.coupons.base.BaseRespose;

import java.util.List;

/**
 * A top-up product (or member gift) with its SKUs.
 */
public class ChongZhiEntity extends BaseRespose {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String type;
        private String prodName;
        private String hint;
        private String remark;
        private List<SkusBean> skus;

        public String getType() {
            return type;
        }

        public String getProdName() {
            return prodName;
        }

        public String getHint() {
            return hint;
        }

        public String getRemark() {
            return remark;
        }

        public List<SkusBean> getSkus() {
            return skus;
        }

        public static class SkusBean {
            private String skuId;
            private String properties;
            /**
             * price, priceVip and giftPrice are primitive doubles, so a missing key reads as 0.0,
             * not null.
             */
            private double price;
            private double priceVip;
            /**
             * A String here but a double in CouponEntity.SkusBean, so code that handles both reply
             * types cannot share price handling for this field.
             */
            private String priceOrigin;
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

            public String getPriceOrigin() {
                return priceOrigin;
            }

            public double getGiftPrice() {
                return giftPrice;
            }
        }
    }
}
