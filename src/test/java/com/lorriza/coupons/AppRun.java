package com.lorriza.coupons;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lorriza.coupons.appconfig.AppConfig;
import com.lorriza.coupons.stubserver.StubServer;
import com.lorriza.coupons.ui.LoginActivity;
import com.lorriza.coupons.util.SharedPrefsUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Test and start support: the server replacement in-process, the app pointed at it, and waiting
 * for work that the app does on other threads (network, timers) to reach the main looper.
 */
public final class AppRun {

    private AppRun() {
    }

    /** Starts the server replacement on the given port (0 = a free one) and points the app at it. */
    public static StubServer startServer(int port) {
        StubServer server = StubServer.start(port);
        System.setProperty(AppConfig.BASE_URL_KEY, "http://127.0.0.1:" + server.getPort() + "/");
        return server;
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper until no request's loading dialog shows; fails after ten seconds. */
    public static void waitForAnswers(String what) {
        waitFor(what, () -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }

    /** A tap as a user makes it: a second after the last one, so no click guard drops it. */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        if (!view.performClick()) {
            throw new AssertionError("nothing handles a click on " + view);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in on the app's own login screen with the code the server prints. */
    public static void signIn(StubServer server, String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_edit1)).setText(phone);
        click(login.findViewById(R.id.login_btncode));
        waitFor("the SMS code", () -> server.smsCodes.containsKey(phone));
        ((EditText) login.findViewById(R.id.login_edit2)).setText(server.smsCodes.get(phone));
        click(login.findViewById(R.id.login_sumbit_tv));
        waitFor("the sign-in", login::isFinishing);
    }

    /** Gives the user a paid VIP order on the server, as billing leaves it. */
    public static void paidVip(StubServer server, String userId) {
        StubServer.Order vip = new StubServer.Order();
        vip.userId = userId;
        vip.vip = true;
        vip.status = "1";
        server.orders.add(vip);
    }

    /** Launches the activity that the given one started last, as Android would. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + next);
        }
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** Whether any visible view under root shows the text. */
    public static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    public static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The visible view tree with ids and texts, one view a line. */
    public static void dump(View view, String indent, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        out.append(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                out.append(" #").append(RuntimeEnvironment.getApplication().getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // an id without a name
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ", out);
            }
        }
    }
}
