package com.lorriza.coupons.view.rv;

/**
 * Card gallery scale helper. CouponDetailsActivity only declares a field of this type.
 */
public class CardScaleHelper {
}
