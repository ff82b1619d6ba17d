/*
 * Scroll view that stretches a header view while the user pulls down from the very top, then
 * animates it back on release. A scaling flag drives the gesture. The first qualifying move
 * records the start Y, the header's measured height and its layout height. Later moves set the
 * layout height directly. Up or cancel animates back to the measured height and then puts the
 * original layout height back. Without a header set, every touch goes to plain scrolling.
 */
package com.raltenia.cakell.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * ScrollView with a stretchy header: pulling down while already at the top makes the header
 * view (setZoomView) taller by 0.3 px per px dragged; on release it springs back to its height.
 */
public class HeadZoomScrollView extends ScrollView {
    /** Header growth per px dragged. */
    private static final float SCROLL_RATE = 0.3f;
    /**
     * Spring-back duration in milliseconds.
     */
    private static final long REPLY_DURATION = 200;

    private View zoomView;
    /** The header's measured height when the pull started. */
    private int zoomViewHeight;
    /** The header's own layout height (e.g. WRAP_CONTENT), restored after the spring back. */
    private int zoomParamHeight;
    private float startY;
    /**
     * True from the first move at the top until release, cancel, or dragging back above the start
     * point.
     */
    private boolean scaling = false;

    public HeadZoomScrollView(Context context) {
        super(context);
    }

    public HeadZoomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadZoomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setZoomView(View zoomView) {
        this.zoomView = zoomView;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (zoomView == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (!scaling) {
                    // Stretching starts only when scrolled fully to the top and the header has
                    // been laid out; otherwise this is a normal scroll.
                    if (getScrollY() != 0 || zoomView.getHeight() == 0) {
                        break;
                    }
                    startY = ev.getY();
                    zoomViewHeight = zoomView.getHeight();
                    zoomParamHeight = zoomView.getLayoutParams().height;
                    scaling = true;
                }
                // Finger 100 px below the start point makes the header 30 px taller.
                int distance = (int) ((ev.getY() - startY) * SCROLL_RATE);
                if (distance < 0) {
                    // Dragging up again: back to the normal height and plain scrolling.
                    setZoomHeight(zoomViewHeight);
                    restoreParamHeight();
                    scaling = false;
                    break;
                }
                setZoomHeight(zoomViewHeight + distance);
                // Consuming the move keeps the ScrollView from scrolling while the header
                // stretches.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scaling) {
                    scaling = false;
                    replyView();
                }
                break;
            default:
                break;
        }
        // Up and cancel still reach super so the ScrollView ends its own drag handling.
        return super.onTouchEvent(ev);
    }

    private void replyView() {
        // From the current stretched layout height down to the height recorded when the pull
        // began.
        ValueAnimator animator = ValueAnimator.ofInt(zoomView.getLayoutParams().height, zoomViewHeight);
        animator.setDuration(REPLY_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setZoomHeight((Integer) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Once back at the measured pixel height, the saved layout height (e.g.
                // WRAP_CONTENT) is restored so the header can size itself again.
                restoreParamHeight();
            }
        });
        animator.start();
    }

    private void setZoomHeight(int height) {
        ViewGroup.LayoutParams params = zoomView.getLayoutParams();
        params.height = height;
        // Reassigning the params makes the view lay itself out again with the new height.
        zoomView.setLayoutParams(params);
    }

    private void restoreParamHeight() {
        setZoomHeight(zoomParamHeight);
    }
}
