package com.raltenia.cakell.push;

import com.google.gson.Gson;
import com.raltenia.cakell.bean.PushBean;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's receiver of push messages (set up by MyApplication.initPush). The push SDK hands it
 * each transparent message; the payload is JSON {"title", "detail", "url"}, posted as a PushBean
 * that FirstFragment shows in PushShowDialog.
 */
public class PushIntentService {

    public static void onReceiveMessageData(String payload) {
        EventBus.getDefault().post(new Gson().fromJson(payload, PushBean.class));
    }
}
