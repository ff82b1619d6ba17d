/*
 * Stand-in for the Umeng analytics SDK (com.umeng.umsdk:common, not served by any registry here):
 * events are not sent anywhere, only written to the log (tag "MobclickAgent").
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

    public static void onEvent(Context context, String eventID, String label) {
        Log.d("MobclickAgent", "event " + eventID + ": " + label);
    }
}
