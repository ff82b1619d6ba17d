/*
 * Stand-in for the Meiqia customer-chat SDK (com.meiqia:meiqiasdk, not served by any registry here):
 * init only keeps the app key; there is no Meiqia service to register with, so no client id is
 * assigned and the callback, if any, gets onSuccess(null).
 */
package com.meiqia.meiqiasdk.util;

import android.content.Context;

import com.meiqia.core.callback.OnInitCallback;

public class MQConfig {

    private static String appKey;

    public static void init(Context context, String appKey, OnInitCallback callback) {
        MQConfig.appKey = appKey;
        if (callback != null) {
            callback.onSuccess(null);
        }
    }
}
