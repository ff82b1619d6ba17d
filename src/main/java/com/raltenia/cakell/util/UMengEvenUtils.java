/*
 * Reports an analytics event under the fixed event id "cake_event", with the caller's string as
 * the event value.
 */
package com.raltenia.cakell.util;

import android.app.Activity;

import com.umeng.analytics.MobclickAgent;

public class UMengEvenUtils {
    public final static String EventID = "cake_event";

    /**
     * UM事件
     */
    public final static void UMBuryingPoint(Activity contex, String event) {
        MobclickAgent.onEvent(contex, EventID,event);
    }
}
