/*
 * Opens the customer-service chat screen of the bundled SDK. The user's session id from UserConfig
 * serves as the chat client id, so the conversation is tied to that session.
 */
package com.raltenia.cakell.util;

import android.content.Context;
import android.content.Intent;

import com.raltenia.cakell.UserConfig;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;

public class MQUtils {
    public static void openMQ(Context context) {
        Intent intent = new MQIntentBuilder(context)
                .setClientId(UserConfig.getInstantce().gethuaSessionId())
                .build();
        context.startActivity(intent);
    }
}
