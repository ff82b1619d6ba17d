/*
 * Toast helpers. MakeMyToast shows a short system toast with the message. The show, show(duration)
 * and hide methods act on one shared static toast and skip it while it is null. show(duration)
 * pairs the toast with a countdown whose finish calls hide(). Because the timer is static, only
 * one timed display is tracked at a time.
 */
package com.raltenia.cakell.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.raltenia.cakell.util.LogUtil;

public class MyToastView {
    public static final int MY_TOAST_GOU = 0;
    public static final int MY_TOAST_GANTAN = 1;
    public static final int MY_TOAST_CUO = 2;
    private static Toast mToast;
    private static TextView mTextView;
    private static ImageView img;
    private static TimeCount timeCount;
    private Handler mHandler = new Handler();
    private boolean canceled = true;

    public MyToastView() {

    }

    public static void MakeMyToast(Context mContext, int Imgtype, String msg) {
        // The message is set by makeText and then again by setText, and the toast is always shown
        // for LENGTH_SHORT.
        Toast toast = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT);
        toast.setText(msg);
        toast.show();
    }

    public static void MakeMyToast(Context mContext, int Imgtype, String msg, int showTime) {
        Toast toast = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT);
        toast.setText(msg);
        toast.show();
    }

    private static void setImage(int imgtype) {
    }

    public static void show() {
        if (mToast != null) mToast.show();
        LogUtil.e("ToastUtil", "Toast show...");
    }

    /**
     * 自定义显示时长：显示后开始计时，计时结束后直接调用hide()结束
     *
     * @param duration [millisecond]
     */
    public static void show(int duration) {
        if (mToast != null) mToast.show();
        // Cancelling the earlier timer stops it from hiding a toast shown by this later call.
        if (timeCount != null) timeCount.cancel();
        // The duration is in milliseconds, e.g. show(3000) cancels the toast about three seconds
        // later. The 1000 ms tick interval only paces onTick, which does nothing here.
        timeCount = new TimeCount(duration, 1000);
        timeCount.start();
    }

    /**
     * 关闭Toast
     */
    public static void hide() {
        if (mToast != null) mToast.cancel();
        LogUtil.e("ToastUtil", "Toast that customed duration hide...");
    }

    /**
     * Private countdown used only by show(duration). Its only job is calling hide() when time runs
     * out.
     */
    private static class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            hide();
        }
    }

}
