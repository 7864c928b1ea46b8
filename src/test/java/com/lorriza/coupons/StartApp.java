/*
 * Starts the app the way a user would see it and records where it lands. The splash runs its timer
 * into MainActivity and the home tab's prices load from the server replacement. The window tree
 * and any dialogs on top are then printed and drawn into a PNG. Native graphics mode and the
 * 360×640 dp xhdpi qualifiers give rendered pixels at 720×1280.
 */
package com.lorriza.coupons;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.lorriza.coupons.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (README): the server replacement first, then the launcher activity as Android
 * starts it; the splash timer runs and the screen the user lands on is printed and photographed.
 * Run with: mvn -B test -Dtest=StartApp (not part of the test suite: the name doesn't end in Test).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // A "port" system property fixes the port; otherwise 0 is passed.
        StubServer server = AppRun.startServer(Integer.getInteger("port", 0));
        System.out.println("Server replacement on http://127.0.0.1:" + server.getPort() + "/");

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppRun.waitFor("the splash timer", () -> shadowOf(splash).peekNextStartedActivity() != null);
        MainActivity main = AppRun.follow(splash, MainActivity.class);
        // Waits on the "￥" price sign as the mark that the home tab's data reached the screen.
        AppRun.waitFor("the home tab's data", () -> AppRun.shows(main.getWindow().getDecorView(), "￥"));
        // Half a second more lets later replies arrive before the final wait and the capture.
        Thread.sleep(500);
        AppRun.waitFor("the replies", () -> true);

        View decor = main.getWindow().getDecorView();
        StringBuilder tree = new StringBuilder("Landed on " + main.getClass().getSimpleName() + ":\n");
        AppRun.dump(decor, "  ", tree);
        // The bitmap takes the decor's laid-out size, so the shot matches the screen the
        // qualifiers set.
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shot);
        decor.draw(canvas);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // getShownDialogs also lists dialogs already dismissed, so only those still showing
            // are drawn.
            if (dialog.isShowing()) {
                View dialogView = dialog.getWindow().getDecorView();
                tree.append("Dialog on top:\n");
                AppRun.dump(dialogView, "  ", tree);
                // Darkens the screen under each dialog: alpha 0x66 is 102 of 255, about 40% black.
                canvas.drawColor(0x66000000);
                canvas.save();
                // Centres the dialog: on a 720 px wide decor, a 600 px dialog is shifted (720 -
                // 600) / 2 = 60 px; save and restore undo the shift for the next dialog.
                canvas.translate((decor.getWidth() - dialogView.getWidth()) / 2f,
                        (decor.getHeight() - dialogView.getHeight()) / 2f);
                dialogView.draw(canvas);
                canvas.restore();
            }
        }
        System.out.println(tree);
        // Written under target with an absolute path, so the printed location works from any
        // directory.
        File png = new File("target/start-screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png);
        server.stop();
    }
}
