package com.raltenia.cakell.util;

import android.os.Build;

import com.raltenia.cakell.UserConfig;

public class UrlUtils {
    public static String initUrl(String url) {
        StringBuilder baseUrl = new StringBuilder(url);
        // A url that already carries the sid is returned unchanged, so repeated calls never append
        // the parameters twice.
        if (baseUrl.toString().contains("sid=app_az_cake"))
            return baseUrl.toString();
        // Picks '?' or '&' so an existing query is kept, e.g. a/b?x=1 becomes
        // a/b?x=1&sid=app_az_cake&...
        if (baseUrl.toString().contains("?"))
            baseUrl.append("&sid=app_az_cake");
        else
            baseUrl.append("?sid=app_az_cake");
        baseUrl.append("&deviceModel=" + Build.BRAND + "_" + Build.MODEL);
        baseUrl.append("&deviceClientId=" + UserConfig.getInstantce().getdeviceClientId());
        baseUrl.append("&loginToken=" + UserConfig.getInstantce().getloginToken());
        baseUrl.append("&appVer=" + UserConfig.getInstantce().getAppVersion());
        baseUrl.append("&promotionChannel=" + UserConfig.getInstantce().getpromotionChannel());
        baseUrl.append("&resolution=" + UserConfig.getInstantce().getresolution());
        baseUrl.append("&huaSessionId=" + UserConfig.getInstantce().gethuaSessionId());
        baseUrl.append("&AppName=appcake");
        return baseUrl.toString();
    }
}
