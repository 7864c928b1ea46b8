package com.lorriza.coupons.base;

/**
 * A reply that carries only its code and message: "1" success, "-1" not signed in.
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
