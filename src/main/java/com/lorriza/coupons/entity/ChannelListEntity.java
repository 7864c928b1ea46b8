/*
 * Gson target for the channel-tile reply: code and message plus one entry per tile holding its
 * target, picture and tag.
 */
package com.lorriza.coupons.entity;

import com.lorriza.coupons.base.BaseRespose;

import java.util.List;

/**
 * Channel tiles. type "1" product, "2" web page, "4" all channels.
 */
public class ChannelListEntity extends BaseRespose {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Kept as a String, so callers compare it as text; a JSON number would be read in as its
         * text.
         */
        private String type;
        private String prodType;
        private String prodId;
        private String channelName;
        private String url;
        private String img;
        private String tag;

        public String getType() {
            return type;
        }

        public String getProdType() {
            return prodType;
        }

        public String getProdId() {
            return prodId;
        }

        public String getChannelName() {
            return channelName;
        }

        public String getUrl() {
            return url;
        }

        public String getImg() {
            return img;
        }

        public String getTag() {
            return tag;
        }
    }
}
