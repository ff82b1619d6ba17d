/*
 * Stand-in for smarttop's jd-address library (com.smarttop:jd-address, not served by any registry
 * here): its log helper, which the app uses on its own. Writes to android.util.Log.
 */
package com.smarttop.library.utils;

import android.util.Log;

public class LogUtil {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
