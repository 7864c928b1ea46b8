/*
 * Stores string settings in the private "coupons_share" preferences through the application
 * context, so callers need no context of their own.
 */
package com.lorriza.coupons.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorriza.coupons.base.BaseApplication;

public class SharedPrefsUtils {

    private static SharedPreferences prefs() {
        return BaseApplication.getAppContext().getSharedPreferences("coupons_share", Context.MODE_PRIVATE);
    }

    public static String getValue(String key) {
        // A missing key yields "" rather than null.
        return prefs().getString(key, "");
    }

    public static void putValue(String key, String value) {
        // apply updates memory at once and writes to disk in the background.
        prefs().edit().putString(key, value).apply();
    }

    public static void clearShardInfo() {
        // Removes every key, including the "UserTOKEN" read by AppUtils.isLogin.
        prefs().edit().clear().apply();
    }
}
