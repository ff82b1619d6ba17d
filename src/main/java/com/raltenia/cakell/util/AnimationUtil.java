package com.raltenia.cakell.util;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slide animations for View.setAnimation. Distances are relative to the view's own size: "in"
 * moves from one full size off its place back onto it, "out" moves it off by one full size.
 * up = above its place, bottom = below it, left / right = beside it.
 */
public class AnimationUtil {
    private static final long DURATION = 300;

    public static Animation upInAnnimo() {
        return slide(0f, 0f, -1f, 0f);
    }

    public static Animation upOutAnimo() {
        return slide(0f, 0f, 0f, -1f);
    }

    public static Animation bottomInAnnimo() {
        return slide(0f, 0f, 1f, 0f);
    }

    public static Animation bottomOutAnimo() {
        return slide(0f, 0f, 0f, 1f);
    }

    public static Animation leftInAnimo() {
        return slide(-1f, 0f, 0f, 0f);
    }

    public static Animation leftOutAnimo() {
        return slide(0f, -1f, 0f, 0f);
    }

    public static Animation rightInAnimo() {
        return slide(1f, 0f, 0f, 0f);
    }

    public static Animation rightOutAnimo() {
        return slide(0f, 1f, 0f, 0f);
    }

    private static Animation slide(float fromX, float toX, float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, fromX, Animation.RELATIVE_TO_SELF, toX,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(DURATION);
        return animation;
    }
}
