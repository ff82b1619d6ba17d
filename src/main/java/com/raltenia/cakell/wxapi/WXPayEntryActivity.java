package com.raltenia.cakell.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.raltenia.cakell.MyApplication;
import com.raltenia.cakell.bean.BaseEventBusMessage;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * Receiver WeChat opens after a WeChat Pay (name and package fixed by the WeChat SDK). Passes the
 * pay result code ("0" paid, "-1" failed, "-2" cancelled) to PayChoiceActivity as a
 * BaseEventBusMessage and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.iwxapi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        MyApplication.iwxapi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        BaseEventBusMessage message = new BaseEventBusMessage();
        message.setMessage(String.valueOf(baseResp.errCode));
        EventBus.getDefault().post(message);
        finish();
    }
}
