// Stand-in for JPush (cn.jpush.android.api), which the registry doesn't serve. No push service
// exists here, so the device has no registration id.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static String getRegistrationID(Context context) {
        return "";
    }
}
