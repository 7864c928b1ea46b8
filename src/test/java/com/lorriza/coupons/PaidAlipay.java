package com.lorriza.coupons;

import com.alipay.sdk.app.PayTask;
import com.lorriza.coupons.stubserver.StubServer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashMap;
import java.util.Map;

/**
 * Tests only: billing that answers paid. Alipay's SDK answers unpaid here; a test that runs with
 * {@code @Config(shadows = PaidAlipay.class, instrumentedPackages = "com.alipay.sdk.app")} gets
 * "9000" from PayTask.payV2 instead, and the server replacement's order in the order string is
 * marked paid, as the payment service would do.
 */
@Implements(PayTask.class)
public class PaidAlipay {

    public static StubServer server;

    @Implementation
    protected Map<String, String> payV2(String orderInfo, boolean showLoading) {
        for (StubServer.Order order : server.orders) {
            if (orderInfo.contains("\"" + order.orderNumber + "\"")) {
                order.status = "1";
            }
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("result", "");
        result.put("memo", "");
        return result;
    }
}
