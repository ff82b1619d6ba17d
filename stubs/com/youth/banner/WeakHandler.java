/*
 * Stand-in for youth Banner 1.4 (com.youth.banner:banner, not served by any registry here): its
 * WeakHandler, a Handler wrapper whose queued messages reach the callback only through a weak
 * reference, so pending messages do not keep an activity alive. The WeakHandler itself holds the
 * callback strongly, so the callback lives as long as its owner keeps the WeakHandler.
 */
package com.youth.banner;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler {

    private final Handler.Callback callback;
    private final ExecHandler exec;

    public WeakHandler() {
        this.callback = null;
        this.exec = new ExecHandler(new WeakReference<Handler.Callback>(null));
    }

    public WeakHandler(Handler.Callback callback) {
        this.callback = callback;
        this.exec = new ExecHandler(new WeakReference<>(callback));
    }

    public final boolean sendEmptyMessageDelayed(int what, long delayMillis) {
        return exec.sendEmptyMessageDelayed(what, delayMillis);
    }

    public final void removeMessages(int what) {
        exec.removeMessages(what);
    }

    public final boolean postDelayed(Runnable r, long delayMillis) {
        return exec.postDelayed(r, delayMillis);
    }

    public final void removeCallbacks(Runnable r) {
        exec.removeCallbacks(r);
    }

    private static final class ExecHandler extends Handler {
        private final WeakReference<Handler.Callback> callback;

        ExecHandler(WeakReference<Handler.Callback> callback) {
            super(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
            this.callback = callback;
        }

        @Override
        public void handleMessage(Message msg) {
            Handler.Callback target = callback.get();
            if (target != null) {
                target.handleMessage(msg);
            }
        }
    }
}
