package com.lorriza.coupons.util;

import android.content.Context;
import android.provider.Settings;

import java.util.UUID;

public class FormatUtil {

    /**
     * A stable id of this device, made from its ANDROID_ID; withLine keeps the dashes.
     */
    public static String getUUID(Context context, boolean withLine) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String uuid = UUID.nameUUIDFromBytes(("" + androidId).getBytes()).toString();
        return withLine ? uuid : uuid.replace("-", "");
    }
}
