package com.raltenia.cakell.util;

/**
 * Guard against double taps, shared by all screens.
 */
public class QuickClickUtils {
    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    /**
     * True (and the click counts) when at least a second has passed since the last click that
     * counted; false for a click that comes sooner.
     */
    public static synchronized boolean isNoFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
