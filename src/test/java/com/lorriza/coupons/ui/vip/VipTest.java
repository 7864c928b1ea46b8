/*
 * Robolectric tests of the VIP page, each run twice: once as MainActivity's third tab and once as
 * OpenVipActivity. The server is seeded with users and orders through member() and paid(). open()
 * destroys the previous page before building the next. Four states are checked: guest, first-time
 * buyer (no VIP order), lapsed member (VIP order 60 days old) and member (order from today). Each
 * state is checked through assertParts and visible texts. Further tests cover pull-to-refresh and
 * a rejected token, the buy and renew dialogs with each payment method, the agreement page, gift
 * claiming, and the member-price buttons on product screens.
 */
package com.lorriza.coupons.ui.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorriza.coupons.AlipayAtOnce;
import com.lorriza.coupons.AlipayPaid;
import com.lorriza.coupons.AppRun;
import com.lorriza.coupons.MainActivity;
import com.lorriza.coupons.R;
import com.lorriza.coupons.ServerTest;
import com.lorriza.coupons.stubserver.StubServer;
import com.lorriza.coupons.ui.LoginGuideActivity;
import com.lorriza.coupons.ui.main.CouponDetailsActivity;
import com.lorriza.coupons.ui.main.OpenVipActivity;
import com.lorriza.coupons.ui.main.TopUpActivity;
import com.lorriza.coupons.ui.mine.XieYiActivity;
import com.lorriza.coupons.util.SharedPrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Instant;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.List;

/** The VIP page, as the tab of MainActivity (VipFragment) and as OpenVipActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AlipayAtOnce.class, instrumentedPackages = "com.alipay.sdk.m.u.b")
public class VipTest extends ServerTest {

    /**
     * true opens the main screen's tab and false opens OpenVipActivity. Every loop over this array
     * covers both.
     */
    private static final boolean[] PAGES = {true, false};
    /**
     * Every part that assertParts checks: any part not named in a call must be anything but
     * VISIBLE.
     */
    private static final int[] PARTS = {R.id.vip_fg_layout1, R.id.vip_fg_layout3, R.id.vip_fg_layout2, R.id.vip_fg_layout5,
            R.id.vip_fg_layout33, R.id.vip_fg_layout4, R.id.vip_bottom_tv, R.id.vip_fg_xufei_tv};

    /**
     * The controller of the page opened last; null until the first open().
     */
    private ActivityController<? extends Activity> shown;

    @Test
    public void pagesDrawGuestFirstTimeLapsedAndMember() {
        // A VIP order 60 days old has lapsed, while one from today keeps the user a member.
        member("13900000072", 60);
        StubServer.Order order = member("13900000073", 0);
        for (boolean tab : PAGES) {
            Activity guest = open(tab);
            waitShows(guest, "视频会员月卡");
            assertParts(guest, R.id.vip_fg_layout1, R.id.vip_fg_layout3, R.id.vip_bottom_tv);
        }
        // This number was not seeded by member(), so it has no VIP order and is drawn as a
        // first-time buyer.
        AppRun.signIn(server, "13900000071");
        for (boolean tab : PAGES) {
            Activity first = open(tab);
            waitShows(first, "9.9立即开通");
            assertParts(first, R.id.vip_fg_layout1, R.id.vip_fg_layout3, R.id.vip_bottom_tv);
            AppRun.waitFor("the gifts row", () -> AppRun.shows(first.findViewById(R.id.vip_fg_rv1), "视频会员月卡"));
        }
        AppRun.signIn(server, "13900000072");
        for (boolean tab : PAGES) {
            Activity lapsed = open(tab);
            waitShows(lapsed, "19.9立即开通");
            assertParts(lapsed, R.id.vip_fg_layout2, R.id.vip_fg_layout5, R.id.vip_fg_layout33, R.id.vip_bottom_tv);
            assertTrue(AppRun.shows(lapsed.getWindow().getDecorView(), "超级会员, ￥19.9/月"));
        }
        AppRun.signIn(server, "13900000073");
        for (boolean tab : PAGES) {
            Activity member = open(tab);
            waitShows(member, "(有效期至：" + until(order) + ")");
            waitShows(member, "免费领取");
            assertParts(member, R.id.vip_fg_layout4, R.id.vip_fg_xufei_tv);
            assertTrue(AppRun.shows(member.getWindow().getDecorView(), "用户0073"));
            // A member sees four gifts.
            assertEquals(4, ((RecyclerView) member.findViewById(R.id.vip_fg_layout4_rv)).getAdapter().getItemCount());
        }
    }

    @Test
    public void pullingTheTabReloadsItAndAnExpiredSignInSignsOut() throws Exception {
        AppRun.signIn(server, "13900000074");
        MainActivity main = (MainActivity) open(true);
        waitShows(main, "9.9立即开通");
        // A VIP order is paid on the server only after the page showed the first-time state, so
        // the state can change only through the pulls below.
        StubServer.Order order = paid(SharedPrefsUtils.getValue("UserId"), null, 0);
        pull(main);
        waitShows(main, "(有效期至：" + until(order) + ")");
        pull(main);
        waitShows(main, "免费领取");
        assertParts(main, R.id.vip_fg_layout4, R.id.vip_fg_xufei_tv);

        // Once the tokens are cleared the server rejects the next reload. The app then empties its
        // stored token and opens the login guide.
        server.tokens.clear();
        pull(main);
        AppRun.waitFor("the sign-out", () -> SharedPrefsUtils.getValue("UserTOKEN").isEmpty());
        AppRun.follow(main, LoginGuideActivity.class);
    }

    @Test
    public void buyingVipIsUnpaidHereAndGuestsAreSentToSignIn() {
        for (boolean tab : PAGES) {
            Activity guest = open(tab);
            AppRun.click(guest.findViewById(R.id.vip_bottom_tv));
            AppRun.follow(guest, LoginGuideActivity.class);
        }
        AppRun.signIn(server, "13900000075");
        for (boolean tab : PAGES) {
            Activity page = open(tab);
            waitShows(page, "9.9立即开通");
            // activity_type is emptied so that "66" found later can only come from the WeChat
            // purchase below.
            SharedPrefsUtils.putValue("activity_type", "");
            Dialog offer = tapTo(page.findViewById(R.id.vip_bottom_tv));
            assertTrue(AppRun.shows(offer.getWindow().getDecorView(), "开通7号卡会员"));
            assertTrue(AppRun.shows(offer.getWindow().getDecorView(), "首月¥ 9.9"));
            assertTrue(AppRun.shows(offer.getWindow().getDecorView(), "之后¥ 19.9/月"));
            Dialog pay = tapTo(offer.findViewById(R.id.pay_vip_dialog_btn));
            // Alipay is checked by default when the pay dialog opens.
            assertTrue(((CheckBox) pay.findViewById(R.id.pay_shop_zfb_layout_check)).isChecked());
            // The toast is reset so that the wait sees only this payment's answer.
            ShadowToast.reset();
            AppRun.click(pay.findViewById(R.id.pay_shop_btn_tv));
            AppRun.waitFor("the payment's answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
            StubServer.Order order = server.orders.get(server.orders.size() - 1);
            // The order stays unpaid (status "2"), paid by method "2" at the first-month price of
            // 9.90.
            assertEquals(Arrays.asList(true, "2", "2", "9.90"), Arrays.asList(order.vip, order.payType, order.status, order.actualTotal));

            // A second purchase on the same page, this time with WeChat, stored with payType "1".
            pay = tapTo(tapTo(page.findViewById(R.id.vip_bottom_tv)).findViewById(R.id.pay_vip_dialog_btn));
            AppRun.click(pay.findViewById(R.id.pay_shop_wx_layout));
            AppRun.click(pay.findViewById(R.id.pay_shop_btn_tv));
            AppRun.waitFor("the WeChat order", () -> "66".equals(SharedPrefsUtils.getValue("activity_type")));
            assertEquals("1", server.orders.get(server.orders.size() - 1).payType);
        }
        // Each of the two pages creates two orders, four in all.
        assertEquals(4, server.orders.size());
    }

    @Test
    @Config(shadows = AlipayPaid.class, instrumentedPackages = "com.alipay.sdk.m.j.b")
    public void paidVipRedrawsAsMemberAndAMemberRenews() {
        // AlipayPaid is given the server through a static field before any purchase runs.
        AlipayPaid.server = server;
        AppRun.signIn(server, "13900000076");
        Activity tab = open(true);
        waitShows(tab, "9.9立即开通");
        AppRun.click(tapTo(tapTo(tab.findViewById(R.id.vip_bottom_tv)).findViewById(R.id.pay_vip_dialog_btn)).findViewById(R.id.pay_shop_btn_tv));
        AppRun.waitFor("the payment's answer", () -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        // No orders were seeded in this test, so the first order is the one just paid.
        waitShows(tab, "(有效期至：" + until(server.orders.get(0)) + ")");
        assertParts(tab, R.id.vip_fg_layout4, R.id.vip_fg_xufei_tv);
        assertEquals("1", SharedPrefsUtils.getValue("MYUSERTYPE"));
        assertTrue(AppRun.shows(tapTo(tab.findViewById(R.id.vip_fg_xufei_tv)).getWindow().getDecorView(), "续费7号卡会员"));

        // A new OpenVipActivity must show the member state straight away, since the server now
        // holds the paid order.
        Activity page = open(false);
        waitShows(page, "免费领取");
        Dialog offer = tapTo(page.findViewById(R.id.vip_fg_xufei_tv));
        assertTrue(AppRun.shows(offer.getWindow().getDecorView(), "续费7号卡会员"));
        assertTrue(AppRun.shows(offer.getWindow().getDecorView(), "¥ 19.9/月"));
        // The renewal offer has only the monthly price, so the first-month line is hidden.
        assertTrue(offer.findViewById(R.id.pay_vip_ff_tv).getVisibility() == View.GONE);
        ShadowToast.reset();
        AppRun.click(tapTo(offer.findViewById(R.id.pay_vip_dialog_btn)).findViewById(R.id.pay_shop_btn_tv));
        AppRun.waitFor("the payment's answer", () -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Arrays.asList("1", "19.90"), Arrays.asList(server.orders.get(1).status, server.orders.get(1).actualTotal));
    }

    @Test
    public void theVipAgreementOpensDocument3() {
        AppRun.signIn(server, "13900000077");
        for (boolean tab : PAGES) {
            Activity page = open(tab);
            AppRun.click(page.findViewById(R.id.vip_qihaokafuwu_tv));
            XieYiActivity doc = AppRun.follow(page, XieYiActivity.class);
            assertTrue(AppRun.shows(doc.getWindow().getDecorView(), "7号卡会员服务协议"));
            // The agreement page loads document 3 from the configured base URL.
            assertEquals(System.getProperty("coupons.baseUrl") + "doc/3", shadowOf((WebView) doc.findViewById(R.id.xie_yi_web)).getLastLoadedUrl());

            AppRun.click(tapTo(page.findViewById(R.id.vip_bottom_tv)).findViewById(R.id.pay_vip_xieyi_tv));
            Intent again = shadowOf(page).getNextStartedActivity();
            // The pay dialog's agreement link starts the same page, passing just "3" as pro_url.
            assertEquals(Arrays.asList(XieYiActivity.class.getName(), "7号卡会员服务协议", "3"),
                    Arrays.asList(again.getComponent().getClassName(), again.getStringExtra("pro_title"), again.getStringExtra("pro_url")));
        }
    }

    @Test
    public void aMemberClaimsAGiftOrIsToldItIsClaimed() {
        member("13900000078", 0);
        // A paid gift order for g3 marks that gift as already claimed.
        paid("13900000078", "g3", 0);
        AppRun.signIn(server, "13900000078");
        for (boolean tab : PAGES) {
            Activity page = open(tab);
            waitShows(page, "已领取");
            RecyclerView gifts = page.findViewById(R.id.vip_fg_layout4_rv);
            AppRun.click(gifts.getChildAt(0));
            Intent topUp = shadowOf(page).getNextStartedActivity();
            assertEquals(TopUpActivity.class.getName(), topUp.getComponent().getClassName());
            // Gift g1 opens the top-up screen, and gift g2 opens the coupon screen; both use
            // activityType "2".
            assertEquals(Arrays.asList("g1", "2"), Arrays.asList(topUp.getStringExtra("pro_id"), topUp.getStringExtra("activityType")));
            AppRun.click(gifts.getChildAt(1));
            Intent coupon = shadowOf(page).getNextStartedActivity();
            assertEquals(CouponDetailsActivity.class.getName(), coupon.getComponent().getClassName());
            assertEquals(Arrays.asList("g2", "咖啡兑换券", "2"),
                    Arrays.asList(coupon.getStringExtra("pro_id"), coupon.getStringExtra("pro_type"), coupon.getStringExtra("activityType")));
            ShadowToast.reset();
            AppRun.click(gifts.getChildAt(2));
            // Claimed gift g3 only shows a toast and starts nothing.
            assertEquals("tab " + tab, "已领取", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(page).getNextStartedActivity());
        }
    }

    @Test
    public void memberPriceButtonsOpenTheVipPageWhichGoesBack() {
        AppRun.signIn(server, "13900000079");
        // The top-up and coupon screens are built straight from intents carrying activityType "1".
        Intent topUp = new Intent().putExtra("pro_id", "101").putExtra("activityType", "1");
        Activity from = Robolectric.buildActivity(TopUpActivity.class, topUp).setup().get();
        AppRun.click(from.findViewById(R.id.video_coupon_tv2));
        Intent coupon = new Intent().putExtra("pro_id", "201").putExtra("pro_type", "咖啡兑换券").putExtra("activityType", "1");
        Activity from2 = Robolectric.buildActivity(CouponDetailsActivity.class, coupon).setup().get();
        AppRun.click(from2.findViewById(R.id.coupon_tv2));
        for (Activity a : Arrays.asList(from, from2)) {
            OpenVipActivity page = AppRun.follow(a, OpenVipActivity.class);
            waitShows(page, "9.9立即开通");
            AppRun.click(page.findViewById(R.id.unified_head_back_layout));
            assertTrue(page.isFinishing());
        }
    }

    /**
     * The VIP tab of a new main screen, or a new OpenVipActivity. The page opened before ends, so
     * that its late replies (which save the user they were asked for) don't reach the next one.
     */
    private Activity open(boolean tab) {
        if (shown != null) {
            // The previous page is taken through pause, stop and destroy in lifecycle order.
            shown.pause().stop().destroy();
        }
        if (!tab) {
            shown = Robolectric.buildActivity(OpenVipActivity.class).setup();
            return shown.get();
        }
        shown = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = (MainActivity) shown.get();
        // The third tab-bar button switches the main screen to the VIP tab.
        AppRun.click(main.findViewById(R.id.main_tabbar_radio3));
        return main;
    }

    /** Taps the view and returns the dialog it opened. */
    private static Dialog tapTo(View view) {
        // The dialog shown last before the tap is kept so that a dialog already open can't pass
        // for a new one.
        Dialog before = ShadowDialog.getLatestDialog();
        AppRun.click(view);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no dialog opened", dialog != before && dialog.isShowing());
        return dialog;
    }

    private static void waitShows(Activity page, String text) {
        AppRun.waitFor("\"" + text + "\"", () -> AppRun.shows(page.getWindow().getDecorView(), text));
    }

    /** Which parts of the page show: exactly those given. */
    private static void assertParts(Activity page, Integer... shown) {
        List<Integer> expected = Arrays.asList(shown);
        for (int id : PARTS) {
            // A failure names the part's resource entry, so it points at the view whose visibility
            // differs.
            assertEquals(page.getResources().getResourceEntryName(id), expected.contains(id),
                    page.findViewById(id).getVisibility() == View.VISIBLE);
        }
    }

    /** A pull on the page: what its SwipeRefreshLayout tells the app when the finger lets go. */
    private static void pull(Activity page) throws ReflectiveOperationException {
        // The layout's private refresh listener is read by reflection and called directly,
        // skipping the touch gesture.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(page.findViewById(R.id.vip_fg_swf))).onRefresh();
    }

    /** A user of that phone (its id) with a VIP order paid the given days ago. */
    private StubServer.Order member(String phone, int daysAgo) {
        StubServer.User user = new StubServer.User();
        user.userId = phone;
        user.mobile = phone;
        // The nickname ends in the last four digits: "13900000073".substring(7) gives "0073".
        user.nickName = "用户" + phone.substring(7);
        server.users.put(phone, user);
        return paid(phone, null, daysAgo);
    }

    /** A paid order of the user, as billing leaves it: VIP, or the member gift given. */
    private StubServer.Order paid(String userId, String giftId, int daysAgo) {
        StubServer.Order order = new StubServer.Order();
        order.userId = userId;
        order.giftId = giftId;
        // An order is a VIP purchase only when it has no gift.
        order.vip = giftId == null;
        order.status = "1";
        // The L suffix keeps the product a long: 60 days give 5,184,000,000 ms, which is beyond
        // the int range.
        order.time -= daysAgo * 86_400_000L;
        server.orders.add(order);
        return order;
    }

    /** The end of the month a VIP order buys. */
    private static String until(StubServer.Order order) {
        // The order's local date in the system zone plus one month, in ISO year-month-day form.
        // plusMonths moves the 31st onto the last day of a shorter month.
        return Instant.ofEpochMilli(order.time).atZone(ZoneId.systemDefault()).toLocalDate().plusMonths(1).toString();
    }
}
