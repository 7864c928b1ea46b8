/*
 * Drives the home tab of MainActivity under Robolectric against the server held by ServerTest,
 * checking what the tab shows and which screen each tap opens. Each test builds a fresh activity
 * and waits through AppRun.waitFor until the answers have reached the views before it acts. Some
 * tests edit server.catalogue, or stop and restart the server, to shape later answers, so an edit
 * has to come before the request it is meant to change. tap brings a row into place before
 * clicking it, and assertOpens reads the started intents one after another.
 */
package com.lorriza.coupons.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.google.gson.JsonArray;
import com.lorriza.coupons.AppRun;
import com.lorriza.coupons.MainActivity;
import com.lorriza.coupons.R;
import com.lorriza.coupons.ServerTest;
import com.lorriza.coupons.appconfig.AppConfig;
import com.lorriza.coupons.entity.MianHotEntity;
import com.lorriza.coupons.ui.LoginGuideActivity;
import com.lorriza.coupons.ui.vip.VipFragment;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest extends ServerTest {

    @Test
    public void homeTabShowsTheServersCatalogue() {
        // The list and the banners fill in asynchronously after setup returns, so every check
        // below waits first.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView hot = main.findViewById(R.id.main_hot_rv);
        AppRun.waitFor("the hot list", () -> ((BaseQuickAdapter<?, ?>) hot.getAdapter()).getData().size() > 0);
        AppRun.waitFor("the banners", () -> ((Banner<?, ?>) main.findViewById(R.id.s_banner)).getRealCount() == 3);
        // Index 1 is the second banner; its image URL is the base URL joined with the file path,
        // so the check holds for whatever base URL the run uses.
        assertEquals(AppConfig.getBaseUrl() + "files/pic/banner2.png", ((Banner<?, ?>) main.findViewById(R.id.s_banner)).getAdapter().getData(1));

        List<?> hotItems = ((BaseQuickAdapter<?, ?>) hot.getAdapter()).getData();
        assertEquals(10, hotItems.size());
        assertEquals("视频会员月卡", ((MianHotEntity.DataBean) hotItems.get(0)).getProdName());
        RecyclerView channels = main.findViewById(R.id.main_center_rv);
        // Eight tiles, counting the last one at position 7, which opens the full channel list
        // tested further down.
        assertEquals(8, channels.getAdapter().getItemCount());
        AppRun.waitFor("the channel names", () -> AppRun.shows(main.getWindow().getDecorView(), "全部频道"));
    }

    @Test
    public void hotListLoadsMorePagesAndPullToRefreshStartsAgain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView hot = main.findViewById(R.id.main_hot_rv);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) hot.getAdapter();
        // Page 1 holds exactly 10 items, and the server is stopped only after it arrives so that
        // just the next page request fails.
        AppRun.waitFor("page 1", () -> adapter.getData().size() == 10);
        server.stop();
        // Scrolling to the last adapter position, the load-more row, makes the adapter ask for
        // page 2 while the server is down.
        hot.scrollToPosition(adapter.getItemCount() - 1);
        AppRun.waitFor("the failed page 2", () -> adapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.Fail);
        server = AppRun.startServer(0);
        // Runs the pending main-thread work so the failed load-more row is laid out before it is
        // tapped.
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the load-more row in its Fail state asks for page 2 again, now from the running
        // server.
        AppRun.click(hot.findViewHolderForAdapterPosition(adapter.getItemCount() - 1).itemView);
        // Page 2 adds two items, 10 + 2 = 12, so index 11 is the last one; the End status means no
        // further page is offered.
        AppRun.waitFor("page 2", () -> adapter.getData().size() == 12);
        assertEquals("洗车服务券", ((MianHotEntity.DataBean) adapter.getData().get(11)).getProdName());
        assertEquals(LoadMoreStatus.End, adapter.getLoadMoreModule().getLoadMoreStatus());

        // A pull at the top of the list: the spinner shows and the layout calls the screen's listener.
        hot.scrollToPosition(0);
        SwipeRefreshLayout swf = main.findViewById(R.id.main_swf);
        // Set by hand so the wait below can tell that the spinner was turned off once the reload
        // finished.
        swf.setRefreshing(true);
        // SwipeRefreshLayout keeps its listener in the private field mListener; calling onRefresh
        // on it does what the layout does after a pull, without simulating touch.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swf, "mListener").onRefresh();
        // Exactly 10 again means the reload replaced the list with page 1 instead of appending to
        // it.
        AppRun.waitFor("page 1 again", () -> adapter.getData().size() == 10 && !swf.isRefreshing());
        assertEquals("视频会员月卡", ((MianHotEntity.DataBean) adapter.getData().get(0)).getProdName());
    }

    @Test
    public void vipTeaserShowsThePriceAndOpensTheVipTabOrTheSignInGuide() {
        MainActivity guest = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A guest's tap goes to the sign-in guide before any price is loaded.
        AppRun.click(guest.findViewById(R.id.main_is_vip_relayout));
        assertOpens(guest, LoginGuideActivity.class);

        AppRun.signIn(server, "13900000005");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Only after sign-in does the teaser carry the server's price text.
        AppRun.waitFor("the price", () -> AppRun.shows(main.findViewById(R.id.main_is_vip_relayout), "限时9.9元开通"));
        AppRun.click(main.findViewById(R.id.main_is_vip_relayout));
        // The tap switches tabs inside the activity: the third radio is checked, a visible
        // VipFragment exists, and no new screen is started.
        assertTrue(((RadioButton) main.findViewById(R.id.main_tabbar_radio3)).isChecked());
        assertTrue(main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof VipFragment && !f.isHidden()));
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void bannerChannelAndHotTapsOpenTheirScreens() {
        // The first channel loses its tag before the activity loads, so the tiles hold one entry
        // without a tag, which the checks for "null" text below depend on.
        server.catalogue.getAsJsonArray("channels").get(0).getAsJsonObject().remove("tag");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Banner<?, ?> banner = main.findViewById(R.id.s_banner);
        RecyclerView hot = main.findViewById(R.id.main_hot_rv);
        // More than 10 rows means the hot list holds its 10 data items and at least one row
        // besides them.
        AppRun.waitFor("the home tab", () -> banner.getRealCount() == 3 && hot.getAdapter().getItemCount() > 10);
        String doc3 = AppConfig.getBaseUrl() + "doc/3";
        // ViewPager2 keeps its pages in an inner RecyclerView as its first child, which gives
        // access to the page views by position.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        for (int i = 0; i < 3; i++) {
            // The looping pager shows banner i at position i + 1.
            banner.setCurrentItem(i + 1, false);
            // Idling lets the pager lay out the page at i + 1 so that findViewByPosition can
            // return it.
            shadowOf(Looper.getMainLooper()).idle();
            AppRun.click(pages.getLayoutManager().findViewByPosition(i + 1));
            // Banner 0 opens a top-up, banner 1 a coupon with its type, and banner 2 a web page
            // whose pro_id is the document URL built from the base URL.
            if (i == 0) {
                assertOpens(main, TopUpActivity.class, "pro_id", "101", "activityType", "1");
            } else if (i == 1) {
                assertOpens(main, CouponDetailsActivity.class, "pro_id", "201", "pro_type", "咖啡兑换券", "activityType", "1");
            } else {
                assertOpens(main, UrlDetailsActivity.class, "pro_id", doc3, "pro_type", "会员专享活动");
            }
        }
        // A refresh without banners keeps the shown ones, and they still open their screens.
        server.catalogue.add("banners", new JsonArray());
        // The add above replaces the banners member with an empty array, so this refresh answers
        // with no banners.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(main.findViewById(R.id.main_swf), "mListener").onRefresh();
        AppRun.waitForAnswers("the refresh");
        // Position 1 shows banner 0 again, which must still open the same top-up.
        banner.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        AppRun.click(pages.getLayoutManager().findViewByPosition(1));
        assertOpens(main, TopUpActivity.class, "pro_id", "101", "activityType", "1");

        RecyclerView channels = main.findViewById(R.id.main_center_rv);
        assertTrue(AppRun.shows(channels, "新品"));
        // No tile may print "null" in place of the tag removed from the first channel.
        assertFalse(AppRun.shows(channels, "null"));
        // Channel positions 1, 2 and 6 cover the three kinds of target: top-up, coupon and web
        // page.
        tap(channels, 1);
        assertOpens(main, TopUpActivity.class, "pro_id", "301", "activityType", "1");
        tap(channels, 2);
        assertOpens(main, CouponDetailsActivity.class, "pro_id", "201", "pro_type", "咖啡", "activityType", "1");
        tap(channels, 6);
        assertOpens(main, UrlDetailsActivity.class, "pro_id", doc3, "pro_type", "活动专区");
        // The test counts hot-list positions one ahead of the data items, written as 1 + index, so
        // data items 3 and 4 open a coupon and a top-up.
        tap(hot, 1 + 3);
        assertOpens(main, CouponDetailsActivity.class, "pro_id", "202", "pro_type", "奶茶兑换券", "activityType", "1");
        tap(hot, 1 + 4);
        assertOpens(main, TopUpActivity.class, "pro_id", "102", "activityType", "1");

        // Position 7, the eighth and last tile, opens the full channel list instead of a product.
        tap(channels, 7);
        AllClassActivity all = AppRun.follow(main, AllClassActivity.class);
        RecyclerView list = all.findViewById(R.id.all_class_rv);
        // The full list holds 11 entries, more than the 8 tiles on the home tab.
        AppRun.waitFor("all channels", () -> list.getAdapter().getItemCount() == 11);
        assertTrue(AppRun.shows(all.getWindow().getDecorView(), "全部频道"));
        assertFalse(AppRun.shows(list, "null"));
        tap(list, 7);
        assertOpens(all, CouponDetailsActivity.class, "pro_id", "204", "pro_type", "电影票", "activityType", "1");
        tap(list, 9);
        assertOpens(all, TopUpActivity.class, "pro_id", "302", "activityType", "1");
        tap(list, 6);
        assertOpens(all, UrlDetailsActivity.class, "pro_id", doc3, "pro_type", "活动专区");
        assertFalse(all.isFinishing());
        // The back button in the shared header finishes the screen instead of starting another
        // one.
        AppRun.click(all.findViewById(R.id.unified_head_back_layout));
        assertTrue(all.isFinishing());
    }

    /**
     * RecyclerView only creates view holders for rows that are laid out, so without the scroll and
     * the idle findViewHolderForAdapterPosition returns null for an off-screen row and the click
     * fails.
     */
    private static void tap(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        AppRun.click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The screen started last is the given one, with these extras (key, value, ...). */
    private static void assertOpens(Activity from, Class<?> screen, String... extras) {
        // getNextStartedActivity removes the intent it returns, so consecutive calls check
        // consecutive starts; when nothing was started it returns null and the next line throws a
        // NullPointerException.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Extras come as key, value pairs, so i steps by 2: for ("pro_id", "101") it compares the
        // string extra pro_id with "101". An odd count throws ArrayIndexOutOfBoundsException on
        // the last key.
        for (int i = 0; i < extras.length; i += 2) {
            assertEquals(extras[i + 1], next.getStringExtra(extras[i]));
        }
    }
}
