package com.lorriza.coupons.entity;

import com.lorriza.coupons.base.BaseRespose;

/**
 * The signed-in user's details: token and user as the sign-in's, and whether a phone is bound.
 */
public class UserEntity extends BaseRespose {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends LoginUserEntity.DataBean {
        private boolean bingMobile;

        public boolean isBingMobile() {
            return bingMobile;
        }
    }
}
