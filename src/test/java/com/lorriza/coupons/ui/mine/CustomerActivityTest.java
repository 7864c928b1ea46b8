/*
 * Checks the customer service screen's WeChat copy button: it puts the id on the clipboard, and
 * when no installed app can take the WeChat start it shows a toast and starts nothing.
 */
package com.lorriza.coupons.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;

import com.lorriza.coupons.AppRun;
import com.lorriza.coupons.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CustomerActivityTest {

    @Test
    public void copiesTheWeChatIdAndSaysWeChatIsNotInstalled() {
        // as on a phone: starting an activity that no installed app has fails
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        CustomerActivity activity = Robolectric.buildActivity(CustomerActivity.class).setup().get();
        // The copy and the start attempt both happen on this single tap.
        AppRun.click(activity.findViewById(R.id.kefu_wx_copy_tv));

        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("coupons_kefu", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("检查到您手机没有安装微信，请安装后使用该功能", ShadowToast.getTextOfLatestToast());
        // The start failed under checkActivities, so no intent was recorded.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
