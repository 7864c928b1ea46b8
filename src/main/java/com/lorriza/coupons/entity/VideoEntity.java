package com.lorriza.coupons.entity;

import java.util.List;

/**
 * A product with price options.
 */
public class VideoEntity {

    private String code;
    private String msg;
    private DataBean data;

    public static class DataBean {
        private List<SkusBean> skus;

        public static class SkusBean {
            private String properties;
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
