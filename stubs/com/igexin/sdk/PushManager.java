/*
 * Stand-in for the Getui push SDK (com.getui:gtsdk, not served by any registry here). No push
 * service is contacted: initialize() gives this install a client id (a random 32-digit hex string,
 * kept in the app's SharedPreferences "getui_stand_in"), which getClientid returns from then on
 * (null before initialize, as while the real SDK is still registering).
 * registerPushIntentService names the app's receiver of transparent messages; sendMessage(payload)
 * stands for a message arriving from the push service: the payload is handed, on the main thread,
 * to the receiver's static onReceiveMessageData(String).
 */
package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();
    private static final String PREFS = "getui_stand_in";
    private static final String KEY_CLIENT_ID = "clientid";

    private boolean initialized;
    private Class<?> intentService;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public synchronized void initialize(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getString(KEY_CLIENT_ID, null) == null) {
            prefs.edit().putString(KEY_CLIENT_ID, UUID.randomUUID().toString().replace("-", "")).apply();
        }
        initialized = true;
    }

    public synchronized void registerPushIntentService(Context context, Class<?> service) {
        intentService = service;
    }

    /** A transparent message arrives from the push service; dropped while no receiver is registered. */
    public void sendMessage(final String payload) {
        final Class<?> service = intentService;
        if (service == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                service.getMethod("onReceiveMessageData", String.class).invoke(null, payload);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    public synchronized String getClientid(Context context) {
        if (!initialized) {
            return null;
        }
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_CLIENT_ID, null);
    }
}
