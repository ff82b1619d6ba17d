/*
 * ViewPager with a noScroll flag. When the flag is set, both touch methods return false without
 * calling the ViewPager code, so swipes neither start nor get intercepted. setCurrentItem is left
 * as it is and still changes pages.
 */
package com.raltenia.cakell.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be turned off with setNoScroll(true); pages then change only
 * through setCurrentItem.
 */
public class ViewPagerSlide extends ViewPager {
    private boolean noScroll = false;

    public ViewPagerSlide(Context context) {
        super(context);
    }

    public ViewPagerSlide(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // && short-circuits, so with noScroll set the ViewPager never sees the touch.
        return !noScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting leaves touches to the child views of the current page.
        return !noScroll && super.onInterceptTouchEvent(ev);
    }
}
