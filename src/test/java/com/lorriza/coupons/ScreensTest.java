/*
 * Opens every activity in the app's own package, except those under .wxapi., against a server
 * replacement with a signed-in user. It checks that each activity puts a layout into its content
 * view. The floor of 26 opened activities makes the test fail when the manifest lookup or the
 * filter skips most of them.
 */
package com.lorriza.coupons;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import com.lorriza.coupons.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /** Every activity of the app's manifest opens and shows its layout. */
    @Test
    @SuppressWarnings("unchecked")
    public void everyActivityOpensWithItsLayout() throws Exception {
        StubServer server = AppRun.startServer(0);
        // Signing in first lets screens that need a user load their data.
        AppRun.signIn(server, "13900000002");
        ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo("com.lorriza.coupons", PackageManager.GET_ACTIVITIES).activities;
        int opened = 0;
        for (ActivityInfo info : activities) {
            // Library activities from other packages and the WeChat entry activities are skipped.
            if (!info.name.startsWith("com.lorriza.coupons.") || info.name.contains(".wxapi.")) {
                continue;
            }
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.name);
            Activity activity = Robolectric.buildActivity(type).setup().get();
            AppRun.waitFor("the replies", () -> true);
            ViewGroup content = activity.findViewById(android.R.id.content);
            assertTrue(info.name + " shows no layout", content.getChildCount() > 0);
            opened++;
        }
        assertTrue(opened >= 26);
        server.stop();
    }
}
