package com.lorriza.coupons.appconfig;

import android.content.Context;

import com.lorriza.coupons.util.SharedPrefsUtils;

public class ChannelUtil {

    /**
     * Records the channel the app was built for.
     */
    public static void setChannidInfo(Context context) {
        SharedPrefsUtils.putValue("CHANNEL_ID", AppConfig.CHANNEL_ID);
    }
}
