package com.lorriza.coupons.base;

/**
 * The code and message of every reply: "1" success, "-1" not signed in. Replies with data extend it.
 */
public class BaseRespose {

    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean success() {
        return "1".equals(code);
    }
}
