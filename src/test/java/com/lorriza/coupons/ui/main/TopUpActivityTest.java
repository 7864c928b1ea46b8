/*
 * Tests the top-up screen against the server held by ServerTest: loading a product and its SKUs,
 * filling the account from a picked contact, and buying through sign-in, account entry, the pay
 * dialog and the payment shadows. Screens open either from the home tab or directly with pro_id
 * and activityType extras through open. The tests steer the answers by editing the server's
 * catalogue, clearing its tokens or stopping it, and then read back the orders and confirmations
 * it recorded. The static helpers product, buy and text are package-visible.
 */
package com.lorriza.coupons.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorriza.coupons.AlipayAtOnce;
import com.lorriza.coupons.AlipayPaid;
import com.lorriza.coupons.AppRun;
import com.lorriza.coupons.MainActivity;
import com.lorriza.coupons.R;
import com.lorriza.coupons.ServerTest;
import com.lorriza.coupons.stubserver.StubServer;
import com.lorriza.coupons.ui.LoginGuideActivity;
import com.lorriza.coupons.ui.mine.OrderActivity;
import com.lorriza.coupons.util.SharedPrefsUtils;
import com.lorriza.coupons.view.dialog.PayShopDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TopUpActivityTest extends ServerTest {

    /** The phone contacts as the contact picker's answer is read: name and number. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // Answers every query with one fixed row, whatever the URI or selection;
            // MatrixCursor.addRow needs as many values as there are columns, so the screen's query
            // must ask for exactly two columns or it throws IllegalArgumentException.
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(new Object[]{"张三", "13812345678"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void homeOpensTheServersTopUpAndAPickedContactFillsTheAccount() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View decor = main.getWindow().getDecorView();
        // The channel tile is found by its text once the home answers arrive.
        AppRun.waitFor("the channels", () -> AppRun.shows(decor, "话费充值"));
        View tile = AppRun.find(decor, "话费充值");
        // The text sits inside the tile; climbing to the direct child of the RecyclerView reaches
        // the row view, where the list handles its item clicks.
        while (!(tile.getParent() instanceof RecyclerView)) {
            tile = (View) tile.getParent();
        }
        AppRun.click(tile);
        TopUpActivity topUp = AppRun.follow(main, TopUpActivity.class);
        AppRun.waitFor("the product", () -> text(topUp, R.id.top_up_title_tv).equals("手机话费充值"));

        assertTrue(text(topUp, R.id.top_up_remark).contains("三网通用，一般10分钟内到账。"));
        assertEquals("请输入手机号", ((EditText) topUp.findViewById(R.id.top_up_phone)).getHint().toString());
        RecyclerView skus = topUp.findViewById(R.id.top_up_rv);
        // Three SKUs, with the first one selected at the start, so the prices below belong to SKU
        // 0.
        assertEquals(3, skus.getAdapter().getItemCount());
        assertEquals("￥29.70 平价购买", text(topUp, R.id.video_coupon_tv));
        assertEquals("￥29.40 会员价购买", text(topUp, R.id.video_coupon_tv2));
        // Choosing the second SKU updates both price buttons.
        AppRun.click(skus.getChildAt(1));
        assertEquals("￥49.50 平价购买", text(topUp, R.id.video_coupon_tv));
        assertEquals("￥49.00 会员价购买", text(topUp, R.id.video_coupon_tv2));

        AppRun.click(topUp.findViewById(R.id.top_up_phone_img));
        // The phone icon starts a pick from the phone contacts.
        Intent pick = shadowOf(topUp).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(Phone.CONTENT_URI, pick.getData());
        // Registered only after the picker intent was checked, under the contacts authority, so
        // the screen's query on the returned URI reaches Contacts.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // The returned URI names contact row 7, but Contacts ignores it and answers with its
        // single row, so the field gets that row's number.
        shadowOf(topUp).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(Phone.CONTENT_URI, "7")));
        assertEquals("13812345678", text(topUp, R.id.top_up_phone));
    }

    @Test
    @Config(shadows = AlipayAtOnce.class, instrumentedPackages = "com.alipay.sdk.m.u.b")
    public void buyingNeedsSignInAndAnAccountThenPaysUnpaidByAlipayOrWeChat() {
        TopUpActivity topUp = open("301", "1");
        // As a guest, both buttons lead to the sign-in guide.
        AppRun.click(topUp.findViewById(R.id.video_coupon_tv));
        assertEquals(LoginGuideActivity.class.getName(), shadowOf(topUp).getNextStartedActivity().getComponent().getClassName());
        AppRun.click(topUp.findViewById(R.id.video_coupon_tv2));
        assertEquals(LoginGuideActivity.class.getName(), shadowOf(topUp).getNextStartedActivity().getComponent().getClassName());

        AppRun.signIn(server, "13900000011");
        // Signed in without a membership, the member-price button leads to the membership screen
        // instead.
        AppRun.click(topUp.findViewById(R.id.video_coupon_tv2));
        assertEquals(OpenVipActivity.class.getName(), shadowOf(topUp).getNextStartedActivity().getComponent().getClassName());
        // The plain-price button with an empty account is refused on the device: a toast appears
        // and no confirmation reaches the server.
        AppRun.click(topUp.findViewById(R.id.video_coupon_tv));
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        assertTrue(server.confirms.isEmpty());

        ((EditText) topUp.findViewById(R.id.top_up_phone)).setText("13812345678");
        // With its tokens cleared the server refuses the signed-in request and the screen shows
        // the refusal; still no confirmation is recorded.
        server.tokens.clear();
        AppRun.click(topUp.findViewById(R.id.video_coupon_tv));
        AppRun.waitFor("the refusal", () -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.confirms.isEmpty());

        // A fresh sign-in gives the server a valid token again before the real purchase.
        AppRun.signIn(server, "13900000011");
        View dialog = buy(topUp, R.id.video_coupon_tv);
        assertEquals("手机话费充值", text(dialog, R.id.pay_shop_name_tv));
        assertEquals("1", text(dialog, R.id.pay_shop_number_tv));
        assertEquals("¥29.70", text(dialog, R.id.pay_shop_money_tv));
        assertEquals(View.GONE, dialog.findViewById(R.id.pay_order_dialog_yxqi_layout).getVisibility());
        // Paying with the default method records an order with payType 2 for SKU 3011 and the
        // entered account, then shows the failure toast, and the order keeps status 2.
        AppRun.click(dialog.findViewById(R.id.pay_shop_btn_tv));
        AppRun.waitFor("Alipay's answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        StubServer.Order order = server.orders.get(0);
        assertEquals("2", order.payType);
        assertEquals("3011", order.skuId);
        assertEquals("13812345678", order.chargeAccount);
        assertEquals("2", order.status);

        // A second buy with the WeChat row chosen records a second order, this time with payType
        // 1.
        dialog = buy(topUp, R.id.video_coupon_tv);
        AppRun.click(dialog.findViewById(R.id.pay_shop_wx_layout));
        AppRun.click(dialog.findViewById(R.id.pay_shop_btn_tv));
        AppRun.waitFor("the WeChat order", () -> server.orders.size() == 2);
        // Waited for because the preference may be written only after the order answer;
        // activity_type ends as 1, the same as the activityType extra given to open.
        AppRun.waitFor("the saved pay kind", () -> "55".equals(SharedPrefsUtils.getValue("activity_type_status")));
        assertEquals("1", server.orders.get(1).payType);
        assertEquals("1", SharedPrefsUtils.getValue("activity_type"));
        // Neither payment closes the screen.
        assertFalse(topUp.isFinishing());
    }

    @Test
    @Config(shadows = {AlipayAtOnce.class, AlipayPaid.class}, instrumentedPackages = {"com.alipay.sdk.m.u.b", "com.alipay.sdk.m.j.b"})
    public void aPaidMemberGiftShowsThePayResultWhoseButtonsGoToOrdersAndHome() {
        // The static field hands the AlipayPaid shadow this test's server instance.
        AlipayPaid.server = server;
        AppRun.signIn(server, "13900000012");
        AppRun.paidVip(server, SharedPrefsUtils.getValue("UserId"));
        // The user type preference is set by hand, next to the paid membership.
        SharedPrefsUtils.putValue("MYUSERTYPE", "1");

        // Product g3 with activityType 2 shows the gift form: one button instead of the two price
        // buttons.
        TopUpActivity topUp = open("g3", "2");
        AppRun.waitFor("the gift", () -> text(topUp, R.id.top_up_title_tv).equals("手机话费充值"));
        assertEquals(View.GONE, topUp.findViewById(R.id.video_coupon_relayout).getVisibility());
        // The button shows the amount with one decimal, 28.0, while the dialog below shows two,
        // 28.00.
        assertEquals("￥28.0 立即充值", text(topUp, R.id.top_up_btn_tv));
        assertEquals("三网通用，一般10分钟内到账。", text(topUp, R.id.top_up_remark).trim());
        ((EditText) topUp.findViewById(R.id.top_up_phone)).setText("13812345678");
        View dialog = buy(topUp, R.id.top_up_btn_tv);
        assertEquals("¥28.00", text(dialog, R.id.pay_shop_money_tv));
        AppRun.click(dialog.findViewById(R.id.pay_shop_btn_tv));
        // Here the payment succeeds, and the screen finishes after starting the result screen.
        AppRun.waitFor("the pay result", topUp::isFinishing);
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        // Index 1 is the second recorded order; its status 1 differs from the 2 that the failed
        // Alipay order kept in the test above.
        assertEquals("1", server.orders.get(1).status);

        PayResultActivity result = AppRun.follow(topUp, PayResultActivity.class);
        assertEquals("支付成功", text(result, R.id.unified_head_title_tx));
        // Each result button starts its screen and finishes the result screen.
        AppRun.click(result.findViewById(R.id.pay_resutl_to_order));
        assertEquals(OrderActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        assertTrue(result.isFinishing());
        // A fresh result screen, built without extras, is used for the second button because the
        // first one has finished.
        PayResultActivity again = Robolectric.buildActivity(PayResultActivity.class).setup().get();
        AppRun.click(again.findViewById(R.id.pay_resutl_to_main));
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void aBuyBeforeTheProductAndAReloadWithFewerSkusAndNoRemarkKeepTheScreen() {
        AppRun.signIn(server, "13900000013");
        // The server is down before the screen starts, so the first product request fails.
        server.stop();
        Intent intent = new Intent().putExtra("pro_id", "301").putExtra("activityType", "1");
        ActivityController<TopUpActivity> controller = Robolectric.buildActivity(TopUpActivity.class, intent).setup();
        TopUpActivity topUp = controller.get();
        AppRun.waitForAnswers("the failed request");
        ((EditText) topUp.findViewById(R.id.top_up_phone)).setText("13812345678");
        // A buy tap before any product has loaded has to leave the screen open and usable.
        AppRun.click(topUp.findViewById(R.id.video_coupon_tv));

        server = AppRun.startServer(0);
        // Pausing and resuming makes the screen request the product again, now from the restarted
        // server.
        controller.pause().resume();
        AppRun.waitFor("the product", () -> text(topUp, R.id.top_up_title_tv).equals("手机话费充值"));
        RecyclerView skus = topUp.findViewById(R.id.top_up_rv);
        // The third SKU is chosen so that the reload below removes the selected SKU.
        AppRun.click(skus.getChildAt(2));
        assertEquals("￥99.00 平价购买", text(topUp, R.id.video_coupon_tv));
        // product returns the catalogue's own object, so these edits change the next answer.
        JsonObject product = product(server, "301");
        product.remove("remark");
        // Index 2 goes before index 1: in the other order the array would shrink to two entries
        // and remove(2) would fail.
        product.getAsJsonArray("skus").remove(2);
        product.getAsJsonArray("skus").remove(1);
        controller.pause().resume();
        // One SKU remains after the reload, the selection falls back to it at 29.70, and the
        // removed remark shows the placeholder text.
        AppRun.waitFor("the shorter product", () -> skus.getAdapter().getItemCount() == 1);
        assertEquals("暂无说明", text(topUp, R.id.top_up_remark));
        assertEquals("￥29.70 平价购买", text(topUp, R.id.video_coupon_tv));
    }

    /** The server replacement's catalogue entry for the product. */
    static JsonObject product(StubServer server, String prodId) {
        // Scans in catalogue order and returns the first product whose prodId equals the given
        // one; an entry without prodId fails with a NullPointerException, and no match throws
        // AssertionError naming the id.
        for (JsonElement product : server.catalogue.getAsJsonArray("products")) {
            if (product.getAsJsonObject().get("prodId").getAsString().equals(prodId)) {
                return product.getAsJsonObject();
            }
        }
        throw new AssertionError("no product " + prodId);
    }

    private static TopUpActivity open(String proId, String activityType) {
        Intent intent = new Intent().putExtra("pro_id", proId).putExtra("activityType", activityType);
        return Robolectric.buildActivity(TopUpActivity.class, intent).setup().get();
    }

    /** Taps a buy button and returns the pay dialog's view once the server confirmed the order. */
    static View buy(AppCompatActivity activity, int button) {
        AppRun.click(activity.findViewById(button));
        // The dialog is found by a tag equal to its class name; the wait only covers the
        // fragment's existence, and its view is read right after.
        AppRun.waitFor("the pay dialog", () -> activity.getSupportFragmentManager().findFragmentByTag(PayShopDialog.class.getName()) != null);
        return activity.getSupportFragmentManager().findFragmentByTag(PayShopDialog.class.getName()).getView();
    }

    /**
     * Also works for an EditText, since it is a TextView; any other view type throws
     * ClassCastException.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The same lookup under any root view, such as the pay dialog's view.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
