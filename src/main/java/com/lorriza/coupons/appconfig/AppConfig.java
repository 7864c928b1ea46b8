package com.lorriza.coupons.appconfig;

import com.lorriza.coupons.BuildConfig;

public class AppConfig {

    /**
     * The market (channel) the app was built for.
     */
    public static final String CHANNEL_ID = BuildConfig.FLAVOR;

    /**
     * WeChat app id (placeholder).
     */
    public static final String APP_ID = "wx0000000000000000";

    /**
     * JVM system property that holds the server address.
     */
    public static final String BASE_URL_KEY = "coupons.baseUrl";

    public static String getBaseUrl() {
        String url = System.getProperty(BASE_URL_KEY, "https://api.coupons.example/");
        return url.endsWith("/") ? url : url + "/";
    }
}
