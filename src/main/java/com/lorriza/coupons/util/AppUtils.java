/*
 * Stateless static helpers for common app chores: login status, view visibility, number text,
 * clipboard, banner setup, network type and device info. Only isLogin reads stored data, through
 * SharedPrefsUtils; the rest work from their arguments or system services.
 */
package com.lorriza.coupons.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.lorriza.coupons.adapter.ImageAdapter2;
import com.lorriza.coupons.base.BaseActivity;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class AppUtils {

    public static boolean isLogin() {
        // getValue gives "" for a missing key, so a never-saved token counts as logged out.
        String token = SharedPrefsUtils.getValue("UserTOKEN");
        // The literal text "null" also counts as logged out, as produced by storing "" + null.
        return !TextUtils.isEmpty(token) && !"null".equals(token);
    }

    public static void setMyViewIsGone(View view) {
        view.setVisibility(View.GONE);
    }

    public static void setMyViewIsVisibity(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void setMyViewIsInVisibity(View view) {
        view.setVisibility(View.INVISIBLE);
    }

    public static String getVersionNameInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Falls back to an empty version name instead of throwing.
            return "";
        }
    }

    /**
     * Two decimals, e.g. 29.700000000000003 gives "29.70".
     */
    public static String keepTwo(double value) {
        // DecimalFormat rounds half to even and uses the default locale's separator; 0.125 gives
        // "0.12".
        return new DecimalFormat("0.00").format(value);
    }

    /**
     * A number without trailing zeros ("5.00" gives "5"); anything else as it is.
     */
    public static String isNumDigits(Object value) {
        try {
            // toPlainString avoids exponent form: "100.00" strips to 1E+2 but prints as "100". A
            // null value becomes "null", fails to parse and is returned as "null".
            return new BigDecimal("" + value).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return "" + value;
        }
    }

    public static void setBannerInfo(Banner banner, ArrayList<String> list, BaseActivity activity) {
        banner.setAdapter(new ImageAdapter2(list))
                .setIndicator(new RectangleIndicator(activity))
                .start();
    }

    public static void copyToClipBoard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The "text" label is only a description; the copied content is text itself.
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
    }

    public static String getNetWorkClass(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network, or one not yet connected, counts as none.
        if (info == null || !info.isConnected()) {
            return "无网络";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        // Only reached for connected non-WIFI networks. Any subtype not listed, including unknown
        // ones, falls to "3G".
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5G";
            default:
                return "3G";
        }
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }
}
