/*
 * Signs in against the server and submits feedback twice: whitespace only, which the screen
 * refuses without calling the server, then real text, which the server records and which closes
 * the screen.
 */
package com.lorriza.coupons.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.lorriza.coupons.AppRun;
import com.lorriza.coupons.R;
import com.lorriza.coupons.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest extends ServerTest {

    @Test
    public void emptyFeedbackIsRefusedAndTextReachesTheServer() {
        AppRun.signIn(server, "13900000001");
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();

        ((EditText) activity.findViewById(R.id.yjfk_editval)).setText("   ");
        // Three spaces count as empty, so the input is trimmed before the check.
        AppRun.click(activity.findViewById(R.id.yjfk_btngo));
        assertEquals("请输入您的意见", ShadowToast.getTextOfLatestToast());
        assertTrue(server.feedbacks.isEmpty());
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.yjfk_editval)).setText("希望多些咖啡券");
        AppRun.click(activity.findViewById(R.id.yjfk_btngo));
        // The screen finishes after the reply; only then are the toast and the stored feedback
        // checked.
        AppRun.waitFor("the reply", activity::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.feedbacks.size());
        // contains rather than equals, so the stored entry may hold more than the typed text.
        assertTrue(server.feedbacks.get(0).contains("希望多些咖啡券"));
    }
}
