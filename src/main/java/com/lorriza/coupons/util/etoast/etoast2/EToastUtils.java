package com.lorriza.coupons.util.etoast.etoast2;

import android.widget.Toast;

import com.lorriza.coupons.base.BaseApplication;

public class EToastUtils {

    /**
     * Shows a short toast through the application context, so no activity is needed; each call
     * makes a new Toast.
     */
    public static void show(String text) {
        Toast.makeText(BaseApplication.getAppContext(), text, Toast.LENGTH_SHORT).show();
    }
}
