/*
 * Returns a new default Gson on each call; nothing is configured or cached.
 */
package com.lorriza.coupons.util;

import com.google.gson.Gson;

public class GsonUtil {

    public static Gson buildGson() {
        return new Gson();
    }
}
