/*
 * Creates the WeChat API object for AppConfig.APP_ID with signature checking on and registers the
 * app, so the returned object is ready for requests.
 */
package com.lorriza.coupons.util;

import android.content.Context;

import com.lorriza.coupons.appconfig.AppConfig;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxUtils {

    public static IWXAPI initWx(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, AppConfig.APP_ID, true);
        api.registerApp(AppConfig.APP_ID);
        return api;
    }
}
