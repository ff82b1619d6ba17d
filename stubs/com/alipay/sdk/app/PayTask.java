/*
 * Stand-in for the Alipay SDK (com.alipay.sdk:alipaysdk-android, not served by any registry here):
 * PayTask.payV2 runs no payment. It answers like a payment the user cancelled (resultStatus "6001",
 * memo "操作已经取消。") unless a test set the next answer with PayTask.setNextResult(map); that
 * answer is used once. The app never calls setNextResult. getLastOrderInfo() returns the order
 * string the last payV2 call was given.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static Map<String, String> nextResult;
    private static String lastOrderInfo;

    public PayTask(Activity activity) {
    }

    /** Test hook: the map the next payV2 call returns (keys resultStatus, result, memo). */
    public static synchronized void setNextResult(Map<String, String> result) {
        nextResult = result == null ? null : new HashMap<>(result);
    }

    /** Test hook: the order string of the last payV2 call, or null. */
    public static synchronized String getLastOrderInfo() {
        return lastOrderInfo;
    }

    /** Pays the order; blocks in the real SDK, so callers run it off the main thread. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        synchronized (PayTask.class) {
            lastOrderInfo = orderInfo;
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
