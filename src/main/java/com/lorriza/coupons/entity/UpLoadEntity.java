package com.lorriza.coupons.entity;

import com.lorriza.coupons.base.BaseRespose;

/**
 * Reply of the avatar upload; data is the picture's address.
 */
public class UpLoadEntity extends BaseRespose {

    private String data;

    public String getData() {
        return data;
    }
}
