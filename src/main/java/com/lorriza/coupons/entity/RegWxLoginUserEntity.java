package com.lorriza.coupons.entity;

/**
 * Reply of binding a phone to a WeChat openId: token and user, as the SMS-code sign-in's.
 */
public class RegWxLoginUserEntity extends LoginUserEntity {
}
