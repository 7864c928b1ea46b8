/*
 * Robolectric tests that drive the order list and order details screens against the test server
 * while signed in as one phone number. Each test seeds `server.orders` through order() and then
 * builds activities to check what they draw, copy to the clipboard and start. The list test runs
 * in a fixed sequence: the empty state, a first page of 10, a page-2 load that fails while the
 * base URL points at a closed port, a retry, a pull-to-refresh, and then each status tab and the
 * details of the unpaid order. The other tests open OrderDetailsActivity by order number to check
 * card paging, copying, follow-on intents, and how top-up, QR and link orders are drawn.
 */
package com.lorriza.coupons.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.lorriza.coupons.AppRun;
import com.lorriza.coupons.MainActivity;
import com.lorriza.coupons.R;
import com.lorriza.coupons.ServerTest;
import com.lorriza.coupons.appconfig.AppConfig;
import com.lorriza.coupons.entity.OrderListEntity;
import com.lorriza.coupons.stubserver.StubServer;
import com.lorriza.coupons.ui.main.CouponDetailsActivity;
import com.lorriza.coupons.ui.main.TopUpActivity;

import java.lang.reflect.Method;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest extends ServerTest {

    @Before
    public void setUp() {
        // Runs before every test, so every screen in this class opens as this signed-in number.
        AppRun.signIn(server, "13900000003");
    }

    /** An order as the server holds it after billing: status "1" paid, "0" failed, "2" unpaid. */
    private StubServer.Order order(String prodId, String type, String status) {
        StubServer.Order o = new StubServer.Order();
        // The order number is a fixed eight-character prefix plus 100000 added to the current
        // count, so the first seeded order ends in "100000" and the fourteenth in "100013". The
        // detail tests take substring(8) to get these six digits back as the card number base.
        o.orderNumber = "20261217" + (100000 + server.orders.size());
        // The owner is the first key in server.users, which is the signed-in user as long as only
        // that one user is stored.
        o.userId = server.users.keySet().iterator().next();
        o.prodId = prodId;
        o.prodName = "商品" + prodId;
        o.orderType = type;
        o.status = status;
        server.orders.add(o);
        return o;
    }

    private static OrderDetailsActivity open(StubServer.Order o) {
        // The details screen is given only the order number; it reads everything else back from
        // the server.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("orderNum", o.orderNumber);
        return Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * This throws if nothing has been copied yet, because there is then no primary clip to read.
     */
    private static String clip() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /**
     * The result is null if the click started no activity.
     */
    private static Intent started(Activity activity, int clicked) {
        AppRun.click(activity.findViewById(clicked));
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A finger pulls the list down; Robolectric draws no frames, so the spinner's settling ends here and starts the refresh. */
    private static void pullDown(ViewGroup swf) throws ReflectiveOperationException {
        // A press at y=10, twenty moves in steps of 50 down to y=1000, and a release there: a drag
        // far beyond the layout's trigger distance.
        swf.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 50; y <= 1000; y += 50) {
            swf.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        swf.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 1000, 0));
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        // Only ImageView children get the call, which ends the spinner's animation; the list child
        // is skipped.
        for (int i = 0; i < swf.getChildCount(); i++) {
            if (swf.getChildAt(i) instanceof ImageView) {
                end.invoke(swf.getChildAt(i));
            }
        }
    }

    @Test
    public void orderListPagesByStatusTabRefreshesAndCopies() throws Exception {
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.order_rv);
        @SuppressWarnings("unchecked")
        List<OrderListEntity.DataBean> shown = ((BaseQuickAdapter<OrderListEntity.DataBean, ?>) rv.getAdapter()).getData();
        // The list must be empty before any order exists, because the seeding below happens after
        // the activity is built.
        AppRun.waitFor("the empty state", () -> AppRun.shows(activity.getWindow().getDecorView(), "暂无订单"));

        // This seeds 11 paid orders, 1 failed order and 1 unpaid order, 13 in all. Page 1
        // therefore holds 10 and page 2 the remaining 3.
        for (int i = 0; i < 11; i++) {
            order("301", "3", "1");
        }
        order("301", "3", "0").refundStatus = "2";
        StubServer.Order unpaid = order("201", "2", "2");
        // Tapping the first tab reloads the list, so the orders seeded after creation appear.
        AppRun.click(activity.findViewById(R.id.order_list_top_layout1));
        AppRun.waitFor("page 1", () -> shown.size() == 10);
        assertEquals(View.GONE, activity.findViewById(R.id.order_act_nomsg_layout).getVisibility());
        // The real base URL is kept so it can be restored once page 2 has failed.
        String serverUrl = AppConfig.getBaseUrl();
        System.setProperty(AppConfig.BASE_URL_KEY, "http://127.0.0.1:1/"); // nothing listens there: the network fails
        // Scrolling to the last row triggers the adapter's load-more for page 2.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        AppRun.waitFor("the failed page 2", () -> adapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.Fail);
        System.setProperty(AppConfig.BASE_URL_KEY, serverUrl);
        // The main looper is idled after the URL is restored so the failed footer is laid out
        // before it is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        // The last adapter position is the load-more footer in its failed state; clicking it
        // retries page 2 against the restored server.
        AppRun.click(rv.findViewHolderForAdapterPosition(adapter.getItemCount() - 1).itemView);
        AppRun.waitFor("page 2", () -> shown.size() == 13);

        // A 14th order is added. After the refresh the list must go back to one page of 10 with
        // this order first, so the refresh returns newest first.
        StubServer.Order newest = order("302", "3", "1");
        rv.scrollToPosition(0);
        AppRun.waitFor("the top of the list", () -> !rv.canScrollVertically(-1));
        pullDown(activity.findViewById(R.id.order_swf));
        AppRun.waitFor("the refresh", () -> shown.size() == 10 && shown.get(0).getOrderNumber().equals(newest.orderNumber));
        AppRun.click(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.order_rv_copy_tv));
        assertEquals(newest.orderNumber, clip());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        // each tab lists the orders of the status the code names as the tab does
        AppRun.click(activity.findViewById(R.id.order_list_top_layout2));
        // Twelve orders are paid (the 11 plus the newest), so the paid tab fills a full page of 10
        // with status "1" only.
        AppRun.waitFor("the paid orders", () -> shown.size() == 10 && shown.stream().allMatch(d -> "1".equals(d.getStatus())));
        // Each row's status text must match the label of the tab that lists it.
        assertEquals(text(activity, R.id.order_list_top_layout2_tv), text(rv.getChildAt(0), R.id.order_rv_tv5));
        AppRun.click(activity.findViewById(R.id.order_list_top_layout3));
        // Only the one failed order is listed. Its refundStatus "2" is drawn as the refunding
        // text.
        AppRun.waitFor("the failed order", () -> shown.size() == 1 && AppRun.shows(rv, "退款中"));
        assertEquals("购买失败", text(activity, R.id.order_list_top_layout3_tv));
        AppRun.click(activity.findViewById(R.id.order_list_top_layout4));
        AppRun.waitFor("the unpaid order", () -> shown.size() == 1 && shown.get(0).getOrderNumber().equals(unpaid.orderNumber));
        assertEquals(text(activity, R.id.order_list_top_layout4_tv), text(rv.getChildAt(0), R.id.order_rv_tv5));
        // Clicking the unpaid row opens its details, which reuse the tab's label as the status.
        rv.getChildAt(0).performClick();
        OrderDetailsActivity details = AppRun.follow(activity, OrderDetailsActivity.class);
        AppRun.waitFor("the details", () -> text(details, R.id.order_des_num).equals(unpaid.orderNumber));
        assertEquals(text(activity, R.id.order_list_top_layout4_tv), text(details, R.id.order_des_zt));
        assertTrue(AppRun.shows(details.getWindow().getDecorView(), "卡券正在发放中"));
    }

    @Test
    public void couponOrderShowsItsCardsPagesCopiesAndLeads() {
        // Type "2" is a coupon order. With prodNums 3 it has three cards, numbered as the
        // six-digit suffix followed by the index 0, 1 or 2.
        StubServer.Order o = order("201", "2", "1");
        o.prodNums = 3;
        OrderDetailsActivity activity = open(o);
        String card = o.orderNumber.substring(8);
        AppRun.waitFor("the cards", () -> text(activity, R.id.order_des_kaquan_khao_tv).equals("卡号：" + card + "0"));
        assertEquals("购买成功", text(activity, R.id.order_des_zt));
        assertEquals("1/3", text(activity, R.id.order_des_ewm_next_tv22));
        // The card secret is shown as its prefix followed by exactly 16 digits.
        assertTrue(text(activity, R.id.order_des_kaquan_khmi_tv).matches("卡密：\\d{16}"));

        // Paging left from the first card is refused with a toast, and the position stays at 1/3.
        AppRun.click(activity.findViewById(R.id.order_details_fenye_left_img));
        assertEquals("已经是第一张了", ShadowToast.getTextOfLatestToast());
        AppRun.click(activity.findViewById(R.id.order_details_fenye_right_img));
        // A right tap followed by this view's tap lands on card 3/3, whose number ends in index 2.
        AppRun.click(activity.findViewById(R.id.order_des_ewm_no_tv1));
        assertEquals("3/3 卡号：" + card + "2", text(activity, R.id.order_des_ewm_next_tv22) + " " + text(activity, R.id.order_des_kaquan_khao_tv));
        AppRun.click(activity.findViewById(R.id.order_details_fenye_right_img));
        assertEquals("已经是最后一张了", ShadowToast.getTextOfLatestToast());
        // This view steps back from 3/3 to 2/3.
        AppRun.click(activity.findViewById(R.id.order_des_ewm_next_tv2));
        assertEquals("2/3", text(activity, R.id.order_des_ewm_next_tv22));

        AppRun.click(activity.findViewById(R.id.order_des_kaquan_khao_copy));
        // Card 2/3 has index 1, so the copied number is the suffix plus "1", without the label
        // prefix.
        assertEquals(card + "1", clip());
        AppRun.click(activity.findViewById(R.id.order_des_kaquan_khmi_copy));
        assertEquals(text(activity, R.id.order_des_kaquan_khmi_tv), "卡密：" + clip());
        AppRun.click(activity.findViewById(R.id.order_des_num_copy));
        assertEquals(o.orderNumber, clip());

        assertEquals("1", started(activity, R.id.kefu_layout).getStringExtra("isFlag"));
        // Buying again opens the coupon screen with the product id, the product name as pro_type
        // and activityType "1".
        Intent again = started(activity, R.id.order_des_more_order);
        assertEquals(CouponDetailsActivity.class.getName() + " 201/商品201/1", again.getComponent().getClassName() + " "
                + again.getStringExtra("pro_id") + "/" + again.getStringExtra("pro_type") + "/" + again.getStringExtra("activityType"));
        assertEquals(MainActivity.class.getName(), started(activity, R.id.order_des_customer).getComponent().getClassName());
        // The customer button both starts MainActivity and finishes the details screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedTopUpQrAndLinkOrdersAsTheCodeDrawsThem() {
        // Type "3" is a top-up. Status "0" with refundStatus "3" is drawn as the refund-succeeded
        // text, and the failure cause is drawn as the hint.
        StubServer.Order topUp = order("301", "3", "0");
        topUp.chargeAccount = "13900000003";
        topUp.failureCause = "运营商维护";
        topUp.refundStatus = "3";
        OrderDetailsActivity a = open(topUp);
        AppRun.waitFor("the top-up", () -> text(a, R.id.order_des_zt).equals("退款成功"));
        assertEquals("温馨提示：运营商维护", text(a, R.id.order_des_tishi));
        // The charged account is drawn in the field whose id mentions time.
        assertEquals("13900000003", text(a, R.id.order_des_chognzhi_time));
        // A top-up has no cards, so the card section is gone.
        assertEquals(View.GONE, a.findViewById(R.id.order_details_activity_kajuan_layout).getVisibility());
        Intent again = started(a, R.id.order_des_more_order);
        assertEquals(TopUpActivity.class.getName() + " 301/1", again.getComponent().getClassName() + " "
                + again.getStringExtra("pro_id") + "/" + again.getStringExtra("activityType"));

        // Product 202 is drawn as a QR code. The wait ends once the image view holds a drawable.
        OrderDetailsActivity qr = open(order("202", "2", "1"));
        AppRun.waitFor("the QR code", () -> qr.<ImageView>findViewById(R.id.order_des_ewm_img).getDrawable() != null);
        assertEquals(View.VISIBLE, qr.findViewById(R.id.order_des_ewm_layout).getVisibility());

        StubServer.Order link = order("204", "2", "1");
        OrderDetailsActivity l = open(link);
        // Product 204 is drawn as a link whose card parameter is the suffix plus index 0.
        AppRun.waitFor("the link", () -> text(l, R.id.order_details_url_tv).contains("card=" + link.orderNumber.substring(8) + "0"));
        AppRun.click(l.findViewById(R.id.order_details_url_copy));
        assertEquals(text(l, R.id.order_details_url_tv), clip());
    }
}
