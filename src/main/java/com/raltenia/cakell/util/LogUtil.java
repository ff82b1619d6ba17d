package com.raltenia.cakell.util;

import android.util.Log;

/**
 * Debug logger. Messages are passed through String.valueOf, so a null message logs "null"
 * instead of failing inside android.util.Log.
 */
public class LogUtil {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
