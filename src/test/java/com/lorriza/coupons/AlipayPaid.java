package com.lorriza.coupons;

import com.lorriza.coupons.stubserver.StubServer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Tests only, with AlipayAtOnce: billing answers paid ("9000") and the server's unpaid orders
 * become paid, as the payment service would leave them. Use with
 * {@code @Config(shadows = AlipayPaid.class, instrumentedPackages = "com.alipay.sdk.m.j.b")} and
 * set {@link #server}. (A shadow of PayTask itself can't be used: Robolectric fails to instrument it.)
 */
@Implements(className = "com.alipay.sdk.m.j.b")
public class AlipayPaid {
    public static StubServer server;

    @Implementation
    protected static String b() {
        for (StubServer.Order order : server.orders) {
            if ("2".equals(order.status)) {
                order.status = "1";
            }
        }
        return "resultStatus={9000};memo={};result={}";
    }
}
