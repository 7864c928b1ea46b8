/*
 * Exercises the coupon details screen against the server replacement: the buyer ticker, the SKU
 * pages with per-unit prices, the quantity limits and the pay dialog, through both payment
 * channels. Alipay's result comes from the AlipayAtOnce shadow. WeChat's result comes through the
 * WeChat SDK's own message channel, whose recorded intent builds WXPayEntryActivity. The buy and
 * text helpers and the product lookup are shared with TopUpActivityTest, and each screen opens
 * from an intent carrying pro_id, pro_type and activityType.
 */
package com.lorriza.coupons.ui.main;

import static com.lorriza.coupons.ui.main.TopUpActivityTest.buy;
import static com.lorriza.coupons.ui.main.TopUpActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.lorriza.coupons.AlipayAtOnce;
import com.lorriza.coupons.AppRun;
import com.lorriza.coupons.R;
import com.lorriza.coupons.ServerTest;
import com.lorriza.coupons.stubserver.StubServer;
import com.lorriza.coupons.util.SharedPrefsUtils;
import com.lorriza.coupons.view.dialog.PayShopDialog;
import com.lorriza.coupons.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CouponDetailsActivityTest extends ServerTest {

    /**
     * instrumentedPackages lets Robolectric apply the AlipayAtOnce shadow inside that SDK package,
     * so the pay call answers at once; here the answer is a failure.
     */
    @Test
    @Config(shadows = AlipayAtOnce.class, instrumentedPackages = "com.alipay.sdk.m.u.b")
    public void detailsTickerQuantityWithinLimitsAndAnUnpaidBuyOfTheCount() {
        AppRun.signIn(server, "13900000021");
        CouponDetailsActivity coupon = open("201", "咖啡兑换券", "1");
        // The limit text marks the details reply as shown.
        AppRun.waitFor("the details", () -> text(coupon, R.id.coupon_num_tv).equals("最多购买5份本商品"));
        View lunbo = coupon.findViewById(R.id.coupon_lunbo);
        AppRun.waitFor("the buyers", () -> AppRun.shows(lunbo, "小***鱼刚购买了1份中杯"));
        // the ticker cycles through the three buyers: row 100 shows the second one again
        RecyclerView ticker = (RecyclerView) lunbo;
        // The three buyers repeat, so row 100 is 100 mod 3 = 1, the same buyer as row 1.
        String second = text(ticker.findViewHolderForAdapterPosition(1).itemView, R.id.lunbo_tv);
        ticker.scrollToPosition(100);
        // Lets the RecyclerView lay out row 100 so that its view holder exists.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(second, text(ticker.findViewHolderForAdapterPosition(100).itemView, R.id.lunbo_tv));

        assertEquals("咖啡兑换券", text(coupon, R.id.unified_head_title_tx));
        assertTrue(text(coupon, R.id.coupon_remark2).contains("到店出示卡号卡密兑换中杯咖啡一杯。"));
        assertEquals("有效期：购买后30天内有效", text(coupon, R.id.coupon_des_yxq_tv));
        ViewPager pager = coupon.findViewById(R.id.c_viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(AppRun.shows(pager, "中杯") && AppRun.shows(pager, "大杯"));
        // Prices scale with the quantity: one unit of the first SKU costs 22.00, or 18.00 at
        // member price.
        assertEquals("￥22.00 平价购买", text(coupon, R.id.coupon_tv));
        assertEquals("￥18.00 会员价购买", text(coupon, R.id.coupon_tv2));

        // At quantity 1 the minus button refuses with a toast.
        AppRun.click(coupon.findViewById(R.id.coupon_jian));
        assertEquals("最少购买1份本商品", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 4; i++) {
            AppRun.click(coupon.findViewById(R.id.coupon_jia));
        }
        // Four presses reach the limit of 5: 5 × 22.00 = 110.00 and 5 × 18.00 = 90.00.
        assertEquals("5", text(coupon, R.id.coupon_num));
        assertEquals("￥110.00 平价购买", text(coupon, R.id.coupon_tv));
        assertEquals("￥90.00 会员价购买", text(coupon, R.id.coupon_tv2));
        // A sixth unit is refused and the count stays at 5.
        AppRun.click(coupon.findViewById(R.id.coupon_jia));
        assertEquals("最多购买5份本商品", ShadowToast.getTextOfLatestToast());
        assertEquals("5", text(coupon, R.id.coupon_num));
        // The second SKU costs 25.00 and 21.00 a unit, so 5 units read 125.00 and 105.00, with a
        // different label on the plain-price button.
        pager.setCurrentItem(1);
        assertEquals("￥125.00 立即购买", text(coupon, R.id.coupon_tv));
        assertEquals("￥105.00 会员价购买", text(coupon, R.id.coupon_tv2));

        // This user is not a member, so the member-price button opens OpenVipActivity instead of
        // paying.
        AppRun.click(coupon.findViewById(R.id.coupon_tv2));
        assertEquals(OpenVipActivity.class.getName(), shadowOf(coupon).getNextStartedActivity().getComponent().getClassName());

        View dialog = buy(coupon, R.id.coupon_tv);
        assertEquals("咖啡兑换券", text(dialog, R.id.pay_shop_name_tv));
        assertEquals("5", text(dialog, R.id.pay_shop_number_tv));
        assertEquals("¥125.00", text(dialog, R.id.pay_shop_money_tv));
        assertEquals("有效期：购买后30天内有效", text(dialog, R.id.pay_shop_remark_tv));
        AppRun.click(dialog.findViewById(R.id.pay_shop_btn_tv));
        AppRun.waitFor("Alipay's answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // The failed Alipay payment still leaves the order on the server, with the count, the
        // second SKU's id and status "2".
        StubServer.Order order = server.orders.get(0);
        assertEquals(5, order.prodNums);
        assertEquals("2012", order.skuId);
        assertEquals("2", order.status);
    }

    @Test
    public void weChatsPayReplyFinishesAClaimedGiftOrSaysPaymentFailed() {
        AppRun.signIn(server, "13900000022");
        // Makes the user a member both on the server and in the saved user type, so the screen
        // offers the member gift.
        AppRun.paidVip(server, SharedPrefsUtils.getValue("UserId"));
        SharedPrefsUtils.putValue("MYUSERTYPE", "1");

        // activityType "2" opens the member gift, limited to one unit at 9.9.
        CouponDetailsActivity coupon = open("g2", "咖啡兑换券", "2");
        AppRun.waitFor("the gift", () -> text(coupon, R.id.coupon_tv22).equals("￥9.9 立即领取"));
        assertEquals("最多购买1份本商品", text(coupon, R.id.coupon_num_tv));
        AppRun.waitFor("the buyers", () -> AppRun.shows(coupon.findViewById(R.id.coupon_lunbo), "刚购买了1份中杯"));
        AppRun.click(coupon.findViewById(R.id.coupon_jia));
        assertEquals("只能领取1份当前会员特价商品", ShadowToast.getTextOfLatestToast());
        View dialog = buy(coupon, R.id.coupon_tv22);
        assertEquals("¥9.90", text(dialog, R.id.pay_shop_money_tv));
        // WeChat is selected before paying; the order the server then records at index 1 has pay
        // type "1", and the app saves "44" as activity_type_status.
        AppRun.click(dialog.findViewById(R.id.pay_shop_wx_layout));
        AppRun.click(dialog.findViewById(R.id.pay_shop_btn_tv));
        AppRun.waitFor("the WeChat order", () -> server.orders.size() == 2);
        AppRun.waitFor("the saved pay kind", () -> "44".equals(SharedPrefsUtils.getValue("activity_type_status")));
        assertEquals("1", server.orders.get(1).payType);

        // The server's order is marked paid before the reply arrives; the successful reply then
        // finishes the details screen and starts PayResultActivity.
        server.orders.get(1).status = "1";
        WXPayEntryActivity paid = weChatReplies(PayResp.ErrCode.ERR_OK);
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        assertTrue(coupon.isFinishing());
        assertEquals(PayResultActivity.class.getName(), shadowOf(paid).getNextStartedActivity().getComponent().getClassName());
        assertTrue(paid.isFinishing());

        // A cancelled reply toasts the failure, opens nothing and still finishes the entry
        // activity.
        WXPayEntryActivity failed = weChatReplies(PayResp.ErrCode.ERR_USER_CANCEL);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(failed).getNextStartedActivity());
        assertTrue(failed.isFinishing());
    }

    @Test
    public void aReloadStartsAgainAtTheFirstCardAndAProductWithoutSkusStaysUsable() {
        AppRun.signIn(server, "13900000023");
        Intent intent = new Intent().putExtra("pro_id", "201").putExtra("pro_type", "咖啡兑换券").putExtra("activityType", "1");
        ActivityController<CouponDetailsActivity> controller = Robolectric.buildActivity(CouponDetailsActivity.class, intent).setup();
        CouponDetailsActivity coupon = controller.get();
        AppRun.waitFor("the details", () -> text(coupon, R.id.coupon_num_tv).equals("最多购买5份本商品"));
        ViewPager pager = coupon.findViewById(R.id.c_viewPager);
        pager.setCurrentItem(1);
        assertEquals("￥25.00 立即购买", text(coupon, R.id.coupon_tv));
        // Pausing and resuming reloads the details, which puts the pager back on the first SKU and
        // its 22.00 price; the pay dialog uses that price too.
        controller.pause().resume();
        AppRun.waitForAnswers("the reload");
        assertEquals(0, pager.getCurrentItem());
        assertEquals("￥22.00 平价购买", text(coupon, R.id.coupon_tv));
        assertEquals("¥22.00", text(buy(coupon, R.id.coupon_tv), R.id.pay_shop_money_tv));

        // Emptying product 202's skus on the server leaves a product with no SKU pages.
        TopUpActivityTest.product(server, "202").add("skus", new JsonArray());
        CouponDetailsActivity empty = open("202", "奶茶兑换券", "1");
        AppRun.waitFor("the details without skus", () -> text(empty, R.id.coupon_num_tv).equals("最多购买3份本商品"));
        // Without SKUs the screen still loads with its limit of 3, but the pager is hidden, a plus
        // press leaves the quantity at 1 and the buy button opens no pay dialog.
        assertEquals(View.GONE, empty.findViewById(R.id.c_viewPager).getVisibility());
        AppRun.click(empty.findViewById(R.id.coupon_jia));
        assertEquals("1", text(empty, R.id.coupon_num));
        AppRun.click(empty.findViewById(R.id.coupon_tv));
        assertNull(empty.getSupportFragmentManager().findFragmentByTag(PayShopDialog.class.getName()));
    }

    private static CouponDetailsActivity open(String proId, String proType, String activityType) {
        Intent intent = new Intent().putExtra("pro_id", proId).putExtra("pro_type", proType).putExtra("activityType", activityType);
        return Robolectric.buildActivity(CouponDetailsActivity.class, intent).setup().get();
    }

    /** WeChat's pay reply, sent through the WeChat SDK's own channel as the WeChat app sends it. */
    private static WXPayEntryActivity weChatReplies(int errCode) {
        // The reply is sent through MMessageActV2.send to the named WXPayEntryActivity;
        // Robolectric records the started intent, and that intent builds the activity as a real
        // delivery would.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The bundle carries the SDK's token key and value alongside the response fields.
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
        Intent reply = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(WXPayEntryActivity.class, reply).setup().get();
    }
}
