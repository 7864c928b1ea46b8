package com.lorriza.coupons;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Tests only: Alipay's SDK (15.8.12) gives its unpaid answer ("5000", repeated request) at once,
 * instead of "4000" after seconds of trying its servers: its repeat guard (a 3 s window) is held
 * shut. Use with {@code @Config(shadows = AlipayAtOnce.class, instrumentedPackages = "com.alipay.sdk.m.u.b")}.
 */
@Implements(className = "com.alipay.sdk.m.u.b")
public class AlipayAtOnce {
    @Implementation
    protected static boolean a() {
        return true;
    }
}
