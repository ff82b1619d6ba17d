/*
 * Counts down on a verification-code button in one-second steps. While running it greys the button
 * out, blocks clicks and shows the seconds left. When finished it restores the orange prompt text
 * and makes the button clickable again. The caller starts it with start().
 */
package com.raltenia.cakell.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.raltenia.cakell.R;

/**
 * 获取验证码倒计时
 */
public class TimeCount extends CountDownTimer {
    private TextView button;
    private Context context;
    private static final int TIME_TASCK = 1000;// 倒计时周期

    public TimeCount(Context cx, long millisInFuture, TextView mbutton) {
        super(millisInFuture, TIME_TASCK);// 参数依次为总时长,和计时的时间间隔
        this.button = mbutton;
        this.context = cx;
    }

    /**
     * 计时完毕时触发
     */
    @Override
    public void onFinish() {
        button.setTextColor(context.getResources().getColor(R.color.base_orange));
        button.setText("获取验证码");
        button.setClickable(true);
    }

    /**
     * 计时过程显示
     */
    @Override
    public void onTick(long millisUntilFinished) {
        button.setTextColor(context.getResources().getColor(R.color.color_71797f));
        button.setClickable(false);
        // Remaining time is truncated to whole seconds, e.g. 59,400 ms shows as 59.
        button.setText("重新发送(" + millisUntilFinished / 1000 + "秒)");
    }

}
