/*
 * Stand-in for the Alipay SDK (com.alipay.sdk:alipaysdk-android, not served by any registry here):
 * AuthTask.authV2 runs no Alipay sign-in. It answers like a sign-in the user cancelled
 * (resultStatus "6001", memo "操作已经取消。") unless a test set the next answer with
 * AuthTask.setNextResult(map) (e.g. resultStatus "9000" and a "result" string); that answer is used
 * once. The app never calls setNextResult. getLastAuthInfo() returns the string the last authV2
 * call was given.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {

    private static Map<String, String> nextResult;
    private static String lastAuthInfo;

    public AuthTask(Activity activity) {
    }

    /** Test hook: the map the next authV2 call returns (keys resultStatus, result, memo). */
    public static synchronized void setNextResult(Map<String, String> result) {
        nextResult = result == null ? null : new HashMap<>(result);
    }

    /** Test hook: the auth string of the last authV2 call, or null. */
    public static synchronized String getLastAuthInfo() {
        return lastAuthInfo;
    }

    /** Signs in with Alipay; blocks in the real SDK, so callers run it off the main thread. */
    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        synchronized (AuthTask.class) {
            lastAuthInfo = authInfo;
            if (nextResult != null) {
                Map<String, String> result = nextResult;
                nextResult = null;
                return result;
            }
        }
        Map<String, String> cancelled = new HashMap<>();
        cancelled.put("resultStatus", "6001");
        cancelled.put("result", "");
        cancelled.put("memo", "操作已经取消。");
        return cancelled;
    }
}
