/*
 * Robolectric tests for the invite poster and commission screens, both signed in as one phone
 * number. The poster test loads the server's QR code and saves the poster once with shared storage
 * available and once without. It then opens the share dialog and picks WeChat. The commission test
 * switches between the date tabs and checks the total, the three figures and either the rules list
 * or the empty state. FileImageDecoder, enabled only for the poster test, lets the gallery insert
 * decode the saved file.
 */
package com.lorriza.coupons.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.ImageDecoder;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorriza.coupons.AppRun;
import com.lorriza.coupons.R;
import com.lorriza.coupons.ServerTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowImageDecoder;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PartnerScreensTest extends ServerTest {

    @Before
    public void setUp() {
        // Both screens read the signed-in user's data from the server, so the sign-in runs before
        // every test.
        AppRun.signIn(server, "13800000000");
    }

    /**
     * Robolectric's legacy graphics on SDK 35 lack the file decoder that MediaStore.insertImage(path)
     * uses (it returns null); this one reads the file as a stream, as the stream decoder does.
     */
    @Implements(value = ImageDecoder.class, isInAndroidSdk = false)
    public static class FileImageDecoder extends ShadowImageDecoder {
        @Implementation
        protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source source) {
            // The file descriptor is wrapped in a stream and decoded with a 16 KiB read buffer, so
            // the stream decoder does the work.
            return nCreate(new FileInputStream(fd), new byte[16 * 1024], preferAnimation, source);
        }
    }

    @Test
    @Config(shadows = FileImageDecoder.class)
    public void invitePosterShowsTheServersQrSavesTheImageAndShares() {
        // The permissions are granted before the activity is built, so saving never has to ask for
        // them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        YaoQingActivity activity = Robolectric.buildActivity(YaoQingActivity.class).setup().get();
        ImageView qr = activity.findViewById(R.id.yaoqing_ewm_img);
        // A created-from resource id of -1 means the drawable was decoded from downloaded bytes
        // rather than taken from an app resource such as a placeholder.
        AppRun.waitFor("the QR code", () -> qr.getDrawable() != null && shadowOf(qr.getDrawable()).getCreatedFromResId() == -1);

        AppRun.click(activity.findViewById(R.id.yaoqing_bot_tv1));
        // Saving is posted, so 100 ms of looper time passes before the toast is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("保存成功，去手机相册查看", ShadowToast.getTextOfLatestToast());
        // The poster lands in a "dearxy" folder under the app's pictures directory, and exactly
        // one non-empty jpg must be there.
        File[] saved = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "dearxy").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg") && saved[0].length() > 0);
        // The same file is also recorded in the gallery, with its file name as the display name.
        ShadowContentResolver.InsertStatement gallery = shadowOf(activity.getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, gallery.getUri());
        assertEquals(saved[0].getName(), gallery.getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNKNOWN); // no shared storage
        // The second save runs with no shared storage and must report failure.
        AppRun.click(activity.findViewById(R.id.yaoqing_bot_tv1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());

        AppRun.click(activity.findViewById(R.id.yaoqing_bot_tv2));
        // The share dialog is found by the tag it was shown with.
        DialogFragment share = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("FenXiangDialog");
        AppRun.click(share.getDialog().findViewById(R.id.fx_layout2));
        assertEquals("您手机尚未安装微信，请安装后再分享", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void commissionShowsEachDateTabsFiguresRulesOrEmptyState() {
        // The screen opens on the fourth tab, this month, as the visible underline of layout3
        // shows.
        CommissionActivity activity = Robolectric.buildActivity(CommissionActivity.class).setup().get();
        RecyclerView rules = activity.findViewById(R.id.commission_rv);
        TextView total = activity.findViewById(R.id.commission_money_tv);
        AppRun.waitFor("this month", () -> total.getText().toString().equals("¥1,288.6"));
        // The third figure agrees with the second divided by the first as a percentage: 21 / 56 =
        // 0.375 gives 37.5%.
        assertEquals("56/21/37.5%", figures(activity));
        assertEquals(3, rules.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.commission_top_layout3_view).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.commission_top_layout1_view).getVisibility());

        AppRun.click(activity.findViewById(R.id.commission_top_layout1));
        // A total of zero shows the empty layout and hides the rules list entirely.
        AppRun.waitFor("today", () -> total.getText().toString().equals("¥0"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.commission_no_mx_layout).getVisibility());
        assertEquals(View.GONE, rules.getVisibility());
        AppRun.click(activity.findViewById(R.id.commission_top_layout2));
        AppRun.waitFor("yesterday", () -> total.getText().toString().equals("¥36.5"));
        assertEquals(View.VISIBLE, rules.getVisibility());
        assertEquals(1, rules.getAdapter().getItemCount());
        AppRun.click(activity.findViewById(R.id.commission_top_layout4));
        AppRun.waitFor("last month", () -> total.getText().toString().equals("¥5,620"));
        // 85 / 230 = 0.36956…, which rounds to 36.96% at two decimals.
        assertEquals("230/85/36.96%", figures(activity));
    }

    /**
     * Joins the three figures with "/", so one assertion checks them all.
     */
    private static String figures(CommissionActivity a) {
        return ((TextView) a.findViewById(R.id.commission_money_tv1)).getText() + "/"
                + ((TextView) a.findViewById(R.id.commission_money_tv2)).getText() + "/"
                + ((TextView) a.findViewById(R.id.commission_money_tv3)).getText();
    }
}
