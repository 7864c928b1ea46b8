package com.lorriza.coupons.entity;

/**
 * Reply of the avatar upload; data is the picture's address.
 */
public class UpLoadEntity {

    private String code;
    private String msg;
    private String data;

    public String getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
