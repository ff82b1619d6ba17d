/*
 * Stand-in for the Umeng common SDK (com.umeng.umsdk:common, not served by any registry here):
 * initialisation only records the app key and channel in the log; nothing is sent anywhere.
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        Log.d("UMConfigure", "init " + appkey + " channel " + channel + " deviceType " + deviceType);
    }
}
