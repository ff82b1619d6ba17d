/*
 * Stand-in for the Getui push SDK (com.getui:gtsdk, not served by any registry here). No push
 * service is contacted: initialize() gives this install a client id (a random 32-digit hex string,
 * kept in the app's SharedPreferences "getui_stand_in"), which getClientid returns from then on
 * (null before initialize, as while the real SDK is still registering).
 */
package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();
    private static final String PREFS = "getui_stand_in";
    private static final String KEY_CLIENT_ID = "clientid";

    private boolean initialized;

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

    public synchronized String getClientid(Context context) {
        if (!initialized) {
            return null;
        }
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_CLIENT_ID, null);
    }
}
