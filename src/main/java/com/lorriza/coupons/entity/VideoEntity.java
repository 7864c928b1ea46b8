/*
 * Models a reply whose data holds a list of SKU entries, each pairing a properties text with a
 * price text.
 */
package com.lorriza.coupons.entity;

import com.lorriza.coupons.base.BaseRespose;

import java.util.List;

/**
 * A product with price options.
 */
public class VideoEntity extends BaseRespose {

    private DataBean data;

    public static class DataBean {
        private List<SkusBean> skus;

        public static class SkusBean {
            private String properties;
            /**
             * The price is text, so it needs parsing before any arithmetic.
             */
            private String price;

            public String getProperties() {
                return properties;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
