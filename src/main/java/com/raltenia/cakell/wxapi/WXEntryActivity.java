/*
 * Handles the intent WeChat delivers to this screen by giving it to the app-wide IWXAPI, which
 * reports back through onReq and onResp. onResp posts only sign-in responses on the default
 * EventBus and finishes the screen for any response.
 */
package com.raltenia.cakell.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.raltenia.cakell.MyApplication;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * Receiver WeChat opens after a WeChat sign-in (name and package fixed by the WeChat SDK). Passes
 * the authorisation answer to LoginActivity and closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared IWXAPI from MyApplication parses the intent, with this screen as the handler.
        MyApplication.iwxapi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so a later getIntent returns the newest WeChat intent, not the first one.
        setIntent(intent);
        MyApplication.iwxapi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Other response types are not posted, but the screen still closes.
        if (baseResp instanceof SendAuth.Resp) {
            EventBus.getDefault().post(baseResp);
        }
        finish();
    }
}
