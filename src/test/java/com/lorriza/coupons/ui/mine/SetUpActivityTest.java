/*
 * Robolectric tests for the account settings screen, built fresh as a signed-in user before each
 * test. The avatar test first refuses all permissions and checks the refusal toast. It then grants
 * them, opens the camera and the gallery picker, and hands a cropped PNG to the picker's static
 * result listener. Finally it checks that the bytes reach the server and the new avatar is shown.
 * The nickname test checks the dialog's refusal of blank input and the saved name, then signs out
 * and checks that tokens, login state and the mine tab are reset.
 */
package com.lorriza.coupons.ui.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.lorriza.coupons.AppRun;
import com.lorriza.coupons.MainActivity;
import com.lorriza.coupons.R;
import com.lorriza.coupons.ServerTest;
import com.lorriza.coupons.stubserver.StubServer;
import com.lorriza.coupons.util.AppUtils;
import com.lorriza.coupons.view.dialog.NickNameDialog;
import com.lorriza.coupons.view.dialog.UppUserAcavarDialog;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.PictureSelectorCameraEmptyActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class SetUpActivityTest extends ServerTest {

    /**
     * These three must all be granted before the avatar dialog's options start the picker.
     */
    private static final String[] AVATAR_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    private SetUpActivity activity;

    @Before
    public void setUp() {
        AppRun.signIn(server, "13900000004");
        activity = Robolectric.buildActivity(SetUpActivity.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private <T extends DialogFragment> T dialog(Class<T> type) {
        // Dialog fragments are looked up by a tag equal to their class name, so this finds the one
        // currently shown by type.
        return type.cast(activity.getSupportFragmentManager().findFragmentByTag(type.getName()));
    }

    /**
     * This opens the avatar dialog, taps one option and returns the class of the activity it
     * started. It only works once AVATAR_PERMISSIONS are granted.
     */
    private String pickWith(int option) {
        AppRun.click(activity.findViewById(R.id.accountinfo_mation_touxian_relayout));
        AppRun.click(dialog(UppUserAcavarDialog.class).getDialog().findViewById(option));
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void avatarIsRefusedWithoutPermissionThenPickedUploadedAndShown() throws Exception {
        AppRun.click(activity.findViewById(R.id.accountinfo_mation_touxian_relayout));
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // Every requested permission is answered as denied, in the same order as the request.
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        AppRun.waitFor("the refusal", () -> "需要获取权限才能修改头像".equals(ShadowToast.getTextOfLatestToast()));

        // Earlier starts are cleared so each pickWith reads only the activity its own tap started.
        shadowOf(activity).clearNextStartedActivities();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AVATAR_PERMISSIONS);
        assertEquals(PictureSelectorCameraEmptyActivity.class.getName(), pickWith(R.id.upp_user_avatar_tv3));
        Thread.sleep(800); // the picker ignores an open within 800 ms (wall clock) of the last one
        assertEquals(PictureSelectorActivity.class.getName(), pickWith(R.id.upp_user_avatar_tv2));

        // the picker's cropped picture comes back through the listener the code handed it
        File cut = new File(activity.getCacheDir(), "crop.png");
        // A 64×64 all-black RGB PNG gives a small but real file to upload.
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", cut);
        LocalMedia media = new LocalMedia();
        media.setCutPath(cut.getAbsolutePath());
        // The result goes straight to the static listener the screen registered, as the picker
        // would deliver it after cropping.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));

        StubServer.User user = server.users.values().iterator().next();
        // The upload is saved when headImg points at this server's /files/ path.
        AppRun.waitFor("the saved avatar", () -> user.headImg.startsWith("http://127.0.0.1:" + server.getPort() + "/files/"));
        // The stored bytes under the URL's last path segment must equal the cropped file byte for
        // byte.
        assertArrayEquals(Files.readAllBytes(cut.toPath()), server.files.get(user.headImg.substring(user.headImg.lastIndexOf('/') + 1)));
        AppRun.waitFor("the toast", () -> "成功".equals(ShadowToast.getTextOfLatestToast()));
        ImageView avatar = activity.findViewById(R.id.accountinfo_mation_topimg);
        // The avatar counts as shown only once its drawable is decoded, not taken from a resource
        // (resource id -1).
        AppRun.waitFor("the avatar shown", () -> avatar.getDrawable() != null
                && shadowOf(avatar.getDrawable()).getCreatedFromResId() == -1);
    }

    @Test
    public void nicknameRefusesEmptyAndSavesThenSignOutEndsTheSession() {
        // The default nickname is the label followed by the last four digits, and the phone is
        // masked as the first three, four stars and the last four digits.
        assertEquals("用户0004", text(R.id.accountInfo_nichen));
        assertEquals("139****0004", text(R.id.accountinfophones));
        AppRun.click(activity.findViewById(R.id.accountinfo_mation_nicheng_relayout));
        Dialog nick = dialog(NickNameDialog.class).getDialog();
        EditText edit = nick.findViewById(R.id.nick_name_edit1);
        assertEquals("用户0004", edit.getText().toString());
        // A name of only spaces is refused with a toast, and the dialog stays open.
        edit.setText("  ");
        AppRun.click(nick.findViewById(R.id.nick_name_btn_tv));
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertTrue(nick.isShowing());
        edit.setText("小明");
        AppRun.click(nick.findViewById(R.id.nick_name_btn_tv));
        AppRun.waitFor("the new nickname", () -> text(R.id.accountInfo_nichen).equals("小明"));
        // The new name must be stored on the server, not only drawn on the screen.
        assertEquals("小明", server.users.values().iterator().next().nickName);

        AppRun.click(activity.findViewById(R.id.accountinfo_mation_close_login_tv));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(AppRun.shows(confirm.getWindow().getDecorView(), "是否退出登录?"));
        // Confirming the sign-out ends the screen, empties the server's tokens and clears the
        // local login state.
        AppRun.click(AppRun.find(confirm.getWindow().getDecorView(), "确定"));
        AppRun.waitFor("the sign-out", activity::isFinishing);
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.tokens.isEmpty());
        assertFalse(AppUtils.isLogin());
        // A fresh main screen's mine tab must then show the login prompt instead of a user name.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.click(main.findViewById(R.id.main_tabbar_radio4));
        assertEquals("一键登录", ((TextView) main.findViewById(R.id.mine_name_tv)).getText().toString());
    }
}
