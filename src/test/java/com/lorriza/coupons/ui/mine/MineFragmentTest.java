/*
 * Tests the Mine tab of MainActivity for a guest and for a signed-in paid member, against the
 * server held by ServerTest. Each test opens the tab through openMine, reads labels with text and
 * taps rows through opened, which returns the class name of the started screen or null.
 * vipTabShown tells when a tap switched to the VIP tab inside the activity instead of starting a
 * screen. The member test ends by clearing the server's tokens, so that the next refresh signs the
 * user out.
 */
package com.lorriza.coupons.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lorriza.coupons.AppRun;
import com.lorriza.coupons.MainActivity;
import com.lorriza.coupons.R;
import com.lorriza.coupons.ServerTest;
import com.lorriza.coupons.stubserver.StubServer;
import com.lorriza.coupons.ui.LoginGuideActivity;
import com.lorriza.coupons.ui.vip.VipFragment;
import com.lorriza.coupons.util.SharedPrefsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest extends ServerTest {

    @Before
    public void setUp() {
        // Runs before every test, so each activity built afterwards finds this preference already
        // stored.
        SharedPrefsUtils.putValue("is_one_login", "同意协议了");
    }

    private static MainActivity openMine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fourth tab radio switches to the Mine tab.
        AppRun.click(main.findViewById(R.id.main_tabbar_radio4));
        return main;
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static String opened(MainActivity main, int id) {
        AppRun.click(main.findViewById(id));
        Intent next = shadowOf(main).getNextStartedActivity();
        // getNextStartedActivity removes the intent, so each call sees only the start this click
        // caused; null means the tap started nothing.
        return next == null ? null : next.getComponent().getClassName();
    }

    private static boolean vipTabShown(MainActivity main) {
        // Answers for the first VipFragment found, and gives false when none has been added yet.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof VipFragment) {
                return !f.isHidden();
            }
        }
        return false;
    }

    @Test
    public void guestSeesLoginPromptAndEveryGatedRowOpensTheGuide() {
        MainActivity main = openMine();
        assertEquals("一键登录", text(main, R.id.mine_name_tv));
        assertEquals("开通会员", text(main, R.id.mine_u_vip_tv));
        assertEquals("立即开通", text(main, R.id.ming_fg_top_ys_tv));
        assertEquals(View.GONE, main.findViewById(R.id.ming_dt_count_layout).getVisibility());
        int[] gated = {R.id.mine_islogin_layout, R.id.mine_kaitong_vip_layout, R.id.ming_fg_lijikaitong_layout,
                R.id.mine_layout2, R.id.mine_layout3, R.id.mine_layout6};
        // Every row in gated has to send a guest to the sign-in guide.
        for (int id : gated) {
            assertEquals(LoginGuideActivity.class.getName(), opened(main, id));
        }
        assertFalse(vipTabShown(main));
    }

    @Test
    public void signedInPartnerSeesServerProfileAndRowsOpenTheirScreens() {
        AppRun.signIn(server, "13800000000");
        // Takes the first stored user, which the test treats as the one just signed in.
        StubServer.User user = server.users.values().iterator().next();
        // The avatar URL points at the server's own port, so the image is fetched from it.
        user.headImg = "http://127.0.0.1:" + server.getPort() + "/files/pic/head.png";
        AppRun.paidVip(server, user.userId);

        MainActivity main = openMine();
        AppRun.waitFor("the profile", () -> text(main, R.id.mine_name_tv).equals("用户0000"));
        AppRun.waitFor("the virtual product", () -> text(main, R.id.mine_vip_tv).equals("超级会员"));
        assertEquals("我的会员", text(main, R.id.mine_u_vip_tv));
        assertEquals("尊享60项特权", text(main, R.id.mine_vip_money_tv));
        assertEquals("已省: ¥0.00", text(main, R.id.ming_fg_top_ys_tv));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ming_dt_count_layout).getVisibility());
        // Only the date's shape is checked: four, two and two digits.
        assertTrue(text(main, R.id.mine_vip_time_tv).matches("有效期至：\\d{4}-\\d\\d-\\d\\d"));
        ImageView avatar = main.findViewById(R.id.mine_name_img);
        AppRun.waitFor("the avatar from the server", () -> avatar.getDrawable() != null
                && shadowOf(avatar.getDrawable()).getCreatedFromResId() == -1);

        // rows and screens are parallel arrays: row i has to open screens[i], so both need the
        // same length.
        int[] rows = {R.id.mine_layout2, R.id.mine_layout3, R.id.mine_layout4, R.id.mine_layout6, R.id.ming_dt_layout1, R.id.ming_dt_layout2};
        Class<?>[] screens = {OrderActivity.class, CustomerActivity.class, FeedBackActivity.class, SetUpActivity.class,
                YaoQingActivity.class, CommissionActivity.class};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(screens[i].getName(), opened(main, rows[i]));
        }
        assertNull(opened(main, R.id.ming_fg_lijikaitong_layout)); // already a member
        assertFalse(vipTabShown(main));
        for (int id : new int[]{R.id.mine_kaitong_vip_layout, R.id.mine_layout1}) {
            // Each round first returns to the Mine tab, because the previous tap left the VIP tab
            // showing.
            AppRun.click(main.findViewById(R.id.main_tabbar_radio4));
            assertNull(opened(main, id));
            assertTrue(vipTabShown(main));
        }

        // the server no longer knows the token: the next refresh signs the user out
        server.tokens.clear();
        AppRun.click(main.findViewById(R.id.main_tabbar_radio4));
        // (an answer from before the clearing may still store the token again, so the sign-out is seen by the screen it starts)
        AppRun.waitFor("the sign-out", () -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(LoginGuideActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
