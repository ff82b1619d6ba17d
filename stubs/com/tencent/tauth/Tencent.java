/*
 * Stand-in for the QQ open SDK (com.tencent.tauth:qqopensdk, not served by any registry here). There
 * is no QQ app or service here: login() answers through the listener, on the main thread right after
 * the call, as if the user cancelled (onCancel) unless a test set the next answer with
 * Tencent.setNextLoginResponse(jsonObject) (-> onComplete); a set answer is used once. The app never calls those setters. Since the answer does
 * not come through an activity result, onActivityResultData has nothing to deliver.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class Tencent {

    private static Object nextResponse;

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    /** Test hook: the next login() completes with this response (normally an org.json.JSONObject). */
    public static synchronized void setNextLoginResponse(Object response) {
        nextResponse = response;
    }

    /** Starts a QQ sign-in for {@code scope}; the answer goes to {@code listener}. Returns 0. */
    public int login(Activity activity, String scope, IUiListener listener) {
        final Object response;
        synchronized (Tencent.class) {
            response = nextResponse;
            nextResponse = null;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (response != null) {
                listener.onComplete(response);
            } else {
                listener.onCancel();
            }
        });
        return 0;
    }

    /** Hands a sign-in activity result to the listener; the stand-in has none, so returns false. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
