/*
 * Gson target for the partner commission reply: a total, counts of registrations and members, a
 * member rate and a list of tier rules.
 */
package com.lorriza.coupons.entity;

import com.lorriza.coupons.base.BaseRespose;

import java.util.List;

/**
 * The partner's commission for one period.
 */
public class BusinessInfoEntity extends BaseRespose {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The numeric fields are primitives, so a missing key leaves 0 rather than null.
         */
        private double totalAmout;
        private int register;
        private int vip;
        private double vipRate;
        private List<RuleListBean> ruleList;

        public double getTotalAmout() {
            return totalAmout;
        }

        public int getRegister() {
            return register;
        }

        public int getVip() {
            return vip;
        }

        public double getVipRate() {
            return vipRate;
        }

        public List<RuleListBean> getRuleList() {
            return ruleList;
        }

        /**
         * One tier rule: startNum and endNum are ints, defaulting to 0 when absent, while value
         * and amount stay as text.
         */
        public static class RuleListBean {
            private int startNum;
            private int endNum;
            private String value;
            private String amount;

            public int getStartNum() {
                return startNum;
            }

            public int getEndNum() {
                return endNum;
            }

            public String getValue() {
                return value;
            }

            public String getAmount() {
                return amount;
            }
        }
    }
}
