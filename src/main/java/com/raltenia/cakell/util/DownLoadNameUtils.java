package com.raltenia.cakell.util;

import android.content.Context;

public class DownLoadNameUtils {

    /**
     * Base name (without extension) of the update APK: the package name and the installed
     * version, e.g. com.raltenia.cakell_1.0.3. After an update the installed version changes, so
     * a file downloaded for an earlier update is no longer taken as the current one.
     */
    public static String getDowmLoadName(Context context) {
        return context.getPackageName() + "_" + AppVersionHelper.getVersionName(context);
    }
}
