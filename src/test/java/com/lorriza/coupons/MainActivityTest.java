/*
 * Drives the app's entry screens in Robolectric against the per-test server replacement inherited
 * from ServerTest. It covers the splash hand-off to MainActivity, tab switching and the double
 * back-press exit, the first-run agreement dialog with its two documents, and the update offer the
 * server serves. Tests that should skip the agreement store the agreed value under "is_one_login"
 * before building any activity; the agreement test shows that a MainActivity started with that
 * value saved adds no agreement dialog. The private helpers read results back from the fragment
 * manager, Robolectric's dialog records and drawable shadows.
 */
package com.lorriza.coupons;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.lorriza.coupons.appconfig.AppConfig;
import com.lorriza.coupons.ui.main.MainFragment;
import com.lorriza.coupons.ui.mine.MineFragment;
import com.lorriza.coupons.ui.mine.XieYiActivity;
import com.lorriza.coupons.ui.vip.VipFragment;
import com.lorriza.coupons.util.SharedPrefsUtils;
import com.lorriza.coupons.view.dialog.UserXieYiDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ServerTest {

    @Test
    public void splashOpensTheHomeTabTabsSwitchAndBackTwiceExits() {
        // This must come before the splash is built, or MainActivity would open with the agreement
        // dialog on top.
        SharedPrefsUtils.putValue("is_one_login", "同意协议了");
        long start = System.nanoTime();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The waited-for condition is Robolectric recording an activity start from the splash,
        // which happens after its timer rather than during setup.
        AppRun.waitFor("the splash timer", () -> shadowOf(splash).peekNextStartedActivity() != null);
        // 1_100_000_000 ns is 1.1 s, so the splash must hold at least that long before starting
        // the next screen.
        assertTrue(System.nanoTime() - start >= 1_100_000_000L);
        // The splash finishes itself when it hands over.
        assertTrue(splash.isFinishing());
        MainActivity main = AppRun.follow(splash, MainActivity.class);
        assertEquals(MainFragment.class, shownTab(main));

        // radio3 shows the VIP tab and also swaps the protruding centre image to the VIP picture.
        AppRun.click(main.findViewById(R.id.main_tabbar_radio3));
        assertEquals(VipFragment.class, shownTab(main));
        assertEquals(R.mipmap.ser_pic46, tabImage(main));
        AppRun.click(main.findViewById(R.id.main_tabbar_radio4));
        assertEquals(MineFragment.class, shownTab(main));
        assertEquals(R.drawable.tab_home_main3, tabImage(main));
        // radio33 shows the same VIP fragment as radio3 but leaves the protruding image alone,
        // still tab_home_main3 after the Mine tab.
        AppRun.click(main.findViewById(R.id.main_tabbar_radio33));
        assertEquals(VipFragment.class, shownTab(main));
        assertEquals(R.drawable.tab_home_main3, tabImage(main));
        // Selecting radio3 again brings back the VIP picture, so the next click can be checked for
        // restoring the home image.
        AppRun.click(main.findViewById(R.id.main_tabbar_radio3));
        // from the VIP image back to home's
        AppRun.click(main.findViewById(R.id.main_tabbar_radio1));
        assertEquals(MainFragment.class, shownTab(main));
        assertEquals(R.drawable.tab_home_main3, tabImage(main));

        // The first back press only warns with a toast and keeps the activity; only the second one
        // finishes it.
        main.onBackPressed();
        assertEquals("再点击一次返回退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /**
     * With nothing saved under "is_one_login", the agreement dialog appears on start. Its two
     * links open the documents, refusing tears the whole app down, and agreeing is persisted so
     * later starts skip it. The removal warning is for the deprecated SecurityManager used to
     * catch System.exit.
     */
    @Test
    @SuppressWarnings("removal")
    public void agreementOpensItsDocumentsRefusingExitsAndAgreeingIsRemembered() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View dialog = agreement(main).requireView();
        // user_xieyi_tv1 opens the privacy document at the base URL's doc/2 path.
        AppRun.click(dialog.findViewById(R.id.user_xieyi_tv1));
        XieYiActivity privacy = AppRun.follow(main, XieYiActivity.class);
        assertTrue(AppRun.shows(privacy.getWindow().getDecorView(), "7号卡隐私服务声明"));
        String url = shadowOf((WebView) privacy.findViewById(R.id.xie_yi_web)).getLastLoadedUrl();
        assertEquals(AppConfig.getBaseUrl() + "doc/2", url);
        // The loaded URL is fetched straight from the server, checking that the page exists and
        // holds the privacy text, since the WebView shadow loads nothing.
        assertTrue(new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8).contains("隐私政策"));
        // The same dialog view is clicked again; the second link opens the terms at doc/1.
        AppRun.click(dialog.findViewById(R.id.user_xieyi_tv2));
        XieYiActivity terms = AppRun.follow(main, XieYiActivity.class);
        assertTrue(AppRun.shows(terms.getWindow().getDecorView(), "7号卡用户隐私声明"));
        assertEquals(AppConfig.getBaseUrl() + "doc/1", shadowOf((WebView) terms.findViewById(R.id.xie_yi_web)).getLastLoadedUrl());

        // Refusing ends the app: every activity finishes, then System.exit(0), which is stopped here.
        int[] exitStatus = {-1};
        SecurityManager before = System.getSecurityManager();
        // Every permission check passes, so installing this manager refuses nothing but the exit.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exitStatus[0] = status;
                // Throwing from checkExit stops System.exit before the JVM halts, after the
                // requested status has been stored for the assertion below.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // performClick runs the listener synchronously inside the try, so the
            // SecurityException from the exit reaches this catch.
            dialog.findViewById(R.id.user_xieyi_no_tv).performClick();
        } catch (SecurityException expected) {
            // the exit, stopped
        } finally {
            // Restoring in finally keeps the exit-blocking manager out of later tests, even if the
            // click throws something else.
            System.setSecurityManager(before);
        }
        // exitStatus starts at -1, so 0 here proves that exit(0) was requested.
        assertEquals(0, exitStatus[0]);
        assertArrayEquals(new boolean[]{true, true, true}, new boolean[]{main.isFinishing(), privacy.isFinishing(), terms.isFinishing()});

        // Refusing saved nothing, so a fresh MainActivity shows the dialog again; agreement()
        // asserts that it is showing.
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.click(agreement(second).requireView().findViewById(R.id.user_xieyi_yes_tv));
        assertNull(second.getSupportFragmentManager().findFragmentByTag(UserXieYiDialog.class.getName()));
        // Agreeing writes the same value the other tests store up front.
        assertEquals("同意协议了", SharedPrefsUtils.getValue("is_one_login"));
        // With the value saved, the third start adds no dialog fragment at all.
        MainActivity third = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(third.getSupportFragmentManager().findFragmentByTag(UserXieYiDialog.class.getName()));
    }

    @Test
    public void updateOfferDownloadsTheServersFileWithProgress() throws Exception {
        SharedPrefsUtils.putValue("is_one_login", "同意协议了");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The version check runs once MainActivity is set up; the offer is recognised as the
        // dialog holding update_info_gx_text.
        Dialog offer = waitForUpdateOffer();
        assertEquals("1. 会员礼包上新\n2. 订单页面优化\n3. 修复已知问题",
                ((TextView) offer.findViewById(R.id.update_info_gx_text)).getText().toString());
        // A normal update keeps the cancel button visible.
        assertEquals(View.VISIBLE, offer.findViewById(R.id.versionchecklib_version_dialog_cancel).getVisibility());

        // Confirming replaces the offer with a progress dialog that cannot be cancelled.
        offer.findViewById(R.id.versionchecklib_version_dialog_commit).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertFalse(offer.isShowing());
        assertTrue(progress.isShowing());
        assertFalse(shadowOf(progress).isCancelable());
        // The progress dialog closes itself when the download ends, so its text and bar are read
        // afterwards at 100.
        AppRun.waitFor("the download", () -> !progress.isShowing());
        assertEquals("100%", ((TextView) progress.findViewById(R.id.upp2_progress_tv)).getText().toString());
        assertEquals(100, ((ProgressBar) progress.findViewById(R.id.update_info_gx_progress)).getProgress());
        // The download is saved as update.apk in the app's external files directory and must equal
        // the server's app-1.1.0.apk byte for byte.
        byte[] apk = Files.readAllBytes(new File(main.getExternalFilesDir(null), "update.apk").toPath());
        assertArrayEquals(server.files.get("app-1.1.0.apk"), apk);
    }

    @Test
    public void forcedUpdateHasNoCancelAndTheSameVersionShowsNothing() {
        // Replaces the per-test server with one serving the forced-update data; assigning the
        // field keeps ServerTest's @After stopping the replacement.
        server.stop();
        // The property is set only around the start and cleared in finally, so no later server in
        // this JVM picks up the forced data.
        System.setProperty("stubserver.data", "src/test/resources/forced-update.json");
        try {
            server = AppRun.startServer(0);
        } finally {
            System.clearProperty("stubserver.data");
        }
        SharedPrefsUtils.putValue("is_one_login", "同意协议了");
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog offer = waitForUpdateOffer();
        assertEquals("请更新后使用", ((TextView) offer.findViewById(R.id.update_info_gx_text)).getText().toString());
        // A forced offer hides both the cancel button and update_info_xian.
        assertEquals(View.GONE, offer.findViewById(R.id.versionchecklib_version_dialog_cancel).getVisibility());
        assertEquals(View.GONE, offer.findViewById(R.id.update_info_xian).getVisibility());

        // The app at the server's version asks again and is offered nothing.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(BuildConfig.APPLICATION_ID).versionName = "1.1.0";
        // Counts the offers shown so far, including the forced one, so the second start is judged
        // by no new offer appearing.
        long offers = updateOffers();
        Robolectric.buildActivity(MainActivity.class).setup();
        // The version request goes through the checker's OkHttp client; zero running calls means
        // its reply has come back.
        AppRun.waitFor("the version reply", () -> AllenVersionChecker.getInstance().getClient().dispatcher().runningCallsCount() == 0);
        // Runs whatever the reply posted to the main thread, so any offer it made would now be
        // shown.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(offers, updateOffers());
    }

    private static UserXieYiDialog agreement(MainActivity main) {
        // The dialog fragment is looked up with its class name as the tag; if none is found, the
        // next line fails with a NullPointerException.
        UserXieYiDialog dialog = (UserXieYiDialog) main.getSupportFragmentManager().findFragmentByTag(UserXieYiDialog.class.getName());
        assertTrue(dialog.getDialog().isShowing());
        return dialog;
    }

    private static Dialog waitForUpdateOffer() {
        // The latest dialog may be of another kind, so the offer is recognised by its
        // update_info_gx_text view.
        AppRun.waitFor("the update offer", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.update_info_gx_text) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static long updateOffers() {
        // Counts every dialog Robolectric recorded as shown, dismissed or not, that has the
        // offer's text view.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.update_info_gx_text) != null).count();
    }

    /** The one tab fragment shown in the body. */
    private static Class<?> shownTab(MainActivity main) {
        // Stays null when no tab is visible; assertNull on a second match fails if two fragments
        // in main_two_fl_body are visible at once.
        Class<?> shown = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.main_two_fl_body && !fragment.isHidden()) {
                assertNull(shown);
                shown = fragment.getClass();
            }
        }
        return shown;
    }

    private static int tabImage(MainActivity main) {
        // Gives the resource id that the protruding image's drawable was created from, so tests
        // can compare it against R ids.
        return shadowOf(((ImageView) main.findViewById(R.id.img_protruding)).getDrawable()).getCreatedFromResId();
    }
}
