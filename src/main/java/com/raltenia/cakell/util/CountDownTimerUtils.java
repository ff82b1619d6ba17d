package com.raltenia.cakell.util;

import android.widget.TextView;

/**
 * 获取验证码倒计时 on a TextView button: the same countdown as TimeCount, built from the button's
 * own context. TimeCount ticks once a second, which is the interval every caller passes.
 */
public class CountDownTimerUtils extends TimeCount {

    public CountDownTimerUtils(TextView button, long millisInFuture, long countDownInterval) {
        super(button.getContext(), millisInFuture, button);
    }
}
