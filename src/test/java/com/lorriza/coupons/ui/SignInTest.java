/*
 * Covers the ways into an account: the login guide's buttons, phone sign-in with SMS codes from
 * the server replacement, the WeChat reply that leads to phone binding, and rebinding the phone
 * from settings. The server's smsCodes, users and tokens maps supply the code to type and show
 * what each step stored. The saved preferences (UserTOKEN, UserId, UserPhone and others) are
 * checked against those maps through assertSaved. Flows that test whether a successful sign-in
 * also finishes the guide start from LoginGuideActivity.
 */
package com.lorriza.coupons.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.lorriza.coupons.AppRun;
import com.lorriza.coupons.MainActivity;
import com.lorriza.coupons.R;
import com.lorriza.coupons.ServerTest;
import com.lorriza.coupons.stubserver.StubServer;
import com.lorriza.coupons.ui.mine.BindMobileActivity;
import com.lorriza.coupons.ui.mine.RegistBindMobileActivity;
import com.lorriza.coupons.ui.mine.SetUpActivity;
import com.lorriza.coupons.ui.mine.XieYiActivity;
import com.lorriza.coupons.util.SharedPrefsUtils;
import com.lorriza.coupons.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SignInTest extends ServerTest {

    @Test
    public void guideOffersPhoneWeChatDocumentsAndClose() {
        LoginGuideActivity guide = Robolectric.buildActivity(LoginGuideActivity.class).setup().get();

        // Robolectric's package manager has no WeChat installed, so the button only toasts: no
        // dialog appears and no activity starts.
        AppRun.click(guide.findViewById(R.id.login_guilde_weixin));
        assertEquals("您手机尚未安装微信，请安装后再登录", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(guide).getNextStartedActivity());

        AppRun.click(guide.findViewById(R.id.login_guilde_phone));
        AppRun.follow(guide, LoginActivity.class);
        AppRun.click(guide.findViewById(R.id.login_xieyi1));
        XieYiActivity doc = AppRun.follow(guide, XieYiActivity.class);
        assertTrue(AppRun.shows(doc.getWindow().getDecorView(), "7号卡用户隐私服务声明"));
        // The second document link opens the document screen with pro_url "2".
        AppRun.click(guide.findViewById(R.id.login_xieyi122));
        assertEquals("2", shadowOf(guide).getNextStartedActivity().getStringExtra("pro_url"));

        AppRun.click(guide.findViewById(R.id.login_close_img));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void smsCodeRefusesBadNumbersThenCountsDown() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView button = login.findViewById(R.id.login_btncode);
        // An empty number and a 10-digit one are refused before any request, so no code reaches
        // the server.
        AppRun.click(button);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        phone(login, "1390000000");
        AppRun.click(button);
        assertEquals("请输入11位手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(server.smsCodes.isEmpty());

        // An 11-digit number sends a code and disables the button for a 60-second countdown.
        phone(login, "13900000003");
        AppRun.click(button);
        AppRun.waitFor("the countdown", () -> !button.isEnabled());
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.smsCodes.containsKey("13900000003"));
        assertEquals("60s后重发", button.getText().toString());
        // idleFor advances the main looper's clock, so 30 s pass at once: the label goes from 60s
        // to 30s, and after another 30 s the button is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("30s后重发", button.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(button.isEnabled());
        assertEquals("重新获取", button.getText().toString());

        // Clearing the stored codes shows that the re-enabled button really requests a fresh one.
        server.smsCodes.clear();
        AppRun.click(button);
        AppRun.waitFor("a new code", () -> server.smsCodes.containsKey("13900000003"));
    }

    @Test
    public void codeLoginSignsInClosesTheGuideAndShowsTheUser() {
        LoginGuideActivity guide = Robolectric.buildActivity(LoginGuideActivity.class).setup().get();
        AppRun.click(guide.findViewById(R.id.login_guilde_phone));
        LoginActivity login = AppRun.follow(guide, LoginActivity.class);
        phone(login, "13900000004");
        AppRun.click(login.findViewById(R.id.login_btncode));
        AppRun.waitFor("the SMS code", () -> server.smsCodes.containsKey("13900000004"));
        // A code with an "x" in front never matches, so the server refuses it and the token stays
        // empty.
        code(login, "x" + server.smsCodes.get("13900000004"));
        AppRun.click(login.findViewById(R.id.login_sumbit_tv));
        AppRun.waitFor("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertEquals("", SharedPrefsUtils.getValue("UserTOKEN"));

        code(login, server.smsCodes.get("13900000004"));
        AppRun.click(login.findViewById(R.id.login_sumbit_tv));
        // Signing in finishes LoginActivity and also the guide behind it.
        AppRun.waitFor("the sign-in", login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(guide.isFinishing());
        // This number is expected with business status "0"; the second user below is expected with
        // "1".
        assertSaved("13900000004", "0");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.click(main.findViewById(R.id.main_tabbar_radio4));
        // The Mine tab shows the nickname built from the phone's last four digits:
        // "13900000004".substring(7) gives "0004".
        AppRun.waitFor("the Mine tab", () -> AppRun.shows(main.getWindow().getDecorView(), "用户0004"));
        AppRun.click(main.findViewById(R.id.main_tabbar_radio3));
        AppRun.waitFor("the VIP tab", () -> AppRun.shows(main.findViewById(R.id.main_two_fl_body), "9.9立即开通"));

        // Signing in with a second number replaces the saved user; the server then holds two
        // users, and the Mine tab, clicked again, shows the new nickname.
        AppRun.signIn(server, "13800000000");
        assertEquals(2, server.users.size());
        assertSaved("13800000000", "1");
        AppRun.click(main.findViewById(R.id.main_tabbar_radio4));
        AppRun.waitFor("the second user", () -> AppRun.shows(main.getWindow().getDecorView(), "用户0000"));
    }

    @Test
    public void weChatReplyOpensPhoneBindingThatSignsIn() {
        LoginGuideActivity guide = Robolectric.buildActivity(LoginGuideActivity.class).setup().get();
        // A cancelled reply finishes the entry activity without opening anything.
        WXEntryActivity cancelled = Robolectric.buildActivity(WXEntryActivity.class, weChatReply(BaseResp.ErrCode.ERR_USER_CANCEL))
                .setup().get();
        assertTrue(cancelled.isFinishing());
        assertNull(shadowOf(cancelled).getNextStartedActivity());

        // A successful reply carrying the code "wx-code-5" opens phone binding; after binding, the
        // server's user for the saved UserId has that code as its openId.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, weChatReply(BaseResp.ErrCode.ERR_OK)).setup().get();
        assertTrue(entry.isFinishing());
        RegistBindMobileActivity bind = AppRun.follow(entry, RegistBindMobileActivity.class);
        phone(bind, "13900000005");
        AppRun.click(bind.findViewById(R.id.login_btncode));
        AppRun.waitFor("the SMS code", () -> server.smsCodes.containsKey("13900000005"));
        code(bind, server.smsCodes.get("13900000005"));
        AppRun.click(bind.findViewById(R.id.login_sumbit_tv));
        AppRun.waitFor("the binding", bind::isFinishing);
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        // Binding also finishes the guide, just as a phone sign-in does.
        assertTrue(guide.isFinishing());
        assertEquals("wx-code-5", server.users.get(SharedPrefsUtils.getValue("UserId")).openId);
        assertSaved("13900000005", "0");
    }

    @Test
    public void settingsBindsANewPhoneAndShowsItMasked() {
        AppRun.signIn(server, "13900000006");
        ActivityController<SetUpActivity> settings = Robolectric.buildActivity(SetUpActivity.class).setup();
        // Settings masks the phone, keeping the first three and the last four digits: 13900000006
        // shows as 139****0006.
        assertTrue(AppRun.shows(settings.get().getWindow().getDecorView(), "139****0006"));
        AppRun.click(settings.get().findViewById(R.id.set_up_phone_relayout));
        BindMobileActivity bind = AppRun.follow(settings.get(), BindMobileActivity.class);
        // Settings is paused while the binding screen is in front, so the later resume stands for
        // the user's return to it.
        settings.pause();
        phone(bind, "13700001234");
        AppRun.click(bind.findViewById(R.id.login_btncode));
        AppRun.waitFor("the SMS code", () -> server.smsCodes.containsKey("13700001234"));
        code(bind, "x" + server.smsCodes.get("13700001234"));
        AppRun.click(bind.findViewById(R.id.login_sumbit_tv));
        AppRun.waitFor("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The refused code leaves the saved phone unchanged.
        assertEquals("13900000006", SharedPrefsUtils.getValue("UserPhone"));

        code(bind, server.smsCodes.get("13700001234"));
        AppRun.click(bind.findViewById(R.id.login_sumbit_tv));
        AppRun.waitFor("the binding", bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // The server's user for the saved UserId now carries the new number.
        assertEquals("13700001234", server.users.get(SharedPrefsUtils.getValue("UserId")).mobile);
        // Resuming settings refreshes the masked number to the newly bound one.
        settings.resume();
        assertTrue(AppRun.shows(settings.get().getWindow().getDecorView(), "137****1234"));
    }

    /** The saved user fields as the sign-in writes them, for the server's user on that phone. */
    private void assertSaved(String phone, String businessStatus) {
        // server.tokens maps the saved token back to a user id, so this also checks that the token
        // is one the server issued.
        String userId = server.tokens.get(SharedPrefsUtils.getValue("UserTOKEN"));
        StubServer.User user = server.users.get(userId);
        assertEquals(phone, user.mobile);
        assertEquals(userId, SharedPrefsUtils.getValue("UserId"));
        assertEquals(phone, SharedPrefsUtils.getValue("UserPhone"));
        assertEquals(user.nickName, SharedPrefsUtils.getValue("MYUSERName"));
        // The nickname is expected to be 用户 plus phone.substring(7), the last four of the eleven
        // digits.
        assertEquals("用户" + phone.substring(7), user.nickName);
        // A fresh sign-in is expected to save user type "0" and an empty level.
        assertEquals("0", SharedPrefsUtils.getValue("MYUSERTYPE"));
        assertEquals(businessStatus, SharedPrefsUtils.getValue("businessStatus"));
        assertEquals("", SharedPrefsUtils.getValue("MY_USER_level"));
    }

    /** A sign-in reply as WeChat sends it back through the SDK's own message channel. */
    private static Intent weChatReply(int errCode) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = "wx-code-5";
        resp.state = "wechat_sdk_qhk_app";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // MMessageActV2.send starts an activity in the app's package; Robolectric records that
        // start instead of running it, and the recorded intent is taken back to build the entry
        // activity.
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = "com.lorriza.coupons";
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Adds the SDK's message token extra to the recorded intent.
        return intent.putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
    }

    /**
     * The login, registration-binding and phone-binding screens all use login_edit1 for the phone
     * and login_edit2 for the code.
     */
    private static void phone(Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.login_edit1)).setText(text);
    }

    private static void code(Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.login_edit2)).setText(text);
    }
}
