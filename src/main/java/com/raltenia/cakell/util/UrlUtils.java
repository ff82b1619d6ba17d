/*
 * Appends the app's tracking and session parameters to a URL for in-app pages.
 */
package com.raltenia.cakell.util;

import android.net.Uri;
import android.os.Build;

import com.raltenia.cakell.UserConfig;

public class UrlUtils {
    public static String initUrl(String url) {
        StringBuilder baseUrl = new StringBuilder(url);
        // A URL that already carries the app's sid marker is returned unchanged, so running it
        // through twice never duplicates the parameters.
        if (baseUrl.toString().contains("sid=app_az_cake"))
            return baseUrl.toString();
        if (baseUrl.toString().contains("?"))
            baseUrl.append("&sid=app_az_cake");
        else
            baseUrl.append("?sid=app_az_cake");
        baseUrl.append("&deviceModel=" + Uri.encode(Build.BRAND + "_" + Build.MODEL));
        // String.valueOf turns a null value into the text "null" before encoding.
        baseUrl.append("&deviceClientId=" + Uri.encode(String.valueOf(UserConfig.getInstantce().getdeviceClientId())));
        baseUrl.append("&loginToken=" + Uri.encode(String.valueOf(UserConfig.getInstantce().getloginToken())));
        baseUrl.append("&appVer=" + Uri.encode(String.valueOf(UserConfig.getInstantce().getAppVersion())));
        baseUrl.append("&promotionChannel=" + Uri.encode(String.valueOf(UserConfig.getInstantce().getpromotionChannel())));
        baseUrl.append("&resolution=" + Uri.encode(String.valueOf(UserConfig.getInstantce().getresolution())));
        baseUrl.append("&huaSessionId=" + Uri.encode(String.valueOf(UserConfig.getInstantce().gethuaSessionId())));
        baseUrl.append("&AppName=appcake");
        return baseUrl.toString();
    }
}
