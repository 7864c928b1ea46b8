/*
 * Keeps the application Context in a static field once the process starts and sets up logging from
 * the build's LOG_DEBUG flag, so code without its own Context can call getAppContext.
 */
package com.lorriza.coupons.base;

import android.app.Application;
import android.content.Context;

import com.lorriza.coupons.BuildConfig;
import com.lorriza.coupons.util.LogUtils;

public class BaseApplication extends Application {

    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        LogUtils.logInit(BuildConfig.LOG_DEBUG);
    }

    public static Context getAppContext() {
        return appContext;
    }
}
