/*
 * Opens or closes a panel by animating its layout height between 0 and a fixed height, and turns
 * an optional arrow view at the same time. toggle reads the panel's visibility to choose the
 * direction, and both paths build their animator through one helper. That helper writes each
 * animated value into the layout params.
 */
package com.raltenia.cakell.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Expands or collapses a view by animating its height, and turns an arrow view with it (180°
 * when open, 0° when closed). Whether it opens or closes follows the view's current visibility,
 * so a new instance per click works.
 */
public class HiddenAnimUtils {
    /**
     * Duration in ms, shared by the height and arrow animations so that both finish together.
     */
    private static final long DURATION = 300;

    private final View hideView;
    private final View arrow;
    private final int height;

    /**
     * @param height the open height in px
     */
    public static HiddenAnimUtils newInstance(Context context, View hideView, View arrow, int height) {
        return new HiddenAnimUtils(hideView, arrow, height);
    }

    private HiddenAnimUtils(View hideView, View arrow, int height) {
        this.hideView = hideView;
        this.arrow = arrow;
        this.height = height;
    }

    /**
     * Any state other than VISIBLE, whether INVISIBLE or GONE, counts as closed and leads to open.
     */
    public void toggle() {
        if (hideView.getVisibility() == View.VISIBLE) {
            close();
        } else {
            open();
        }
    }

    private void open() {
        // Height is set to 0 before the view becomes visible, so it does not appear at full height
        // for a frame before the animation starts.
        setHeight(0);
        hideView.setVisibility(View.VISIBLE);
        animateHeight(0, height).start();
        if (arrow != null) {
            arrow.animate().rotation(180f).setDuration(DURATION).start();
        }
    }

    private void close() {
        // If the view has not been laid out yet, its height is 0, so the animation starts from the
        // configured height.
        int start = hideView.getHeight() > 0 ? hideView.getHeight() : height;
        ValueAnimator animator = animateHeight(start, 0);
        // GONE is set only at the end, so the view stays visible while it shrinks; a toggle during
        // this time still sees VISIBLE and closes again.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                hideView.setVisibility(View.GONE);
            }
        });
        animator.start();
        if (arrow != null) {
            arrow.animate().rotation(0f).setDuration(DURATION).start();
        }
    }

    private ValueAnimator animateHeight(int from, int to) {
        // ofInt produces Integer values on each frame, which the listener casts and applies.
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setHeight((Integer) animation.getAnimatedValue());
            }
        });
        return animator;
    }

    private void setHeight(int h) {
        // The view must already have layout params, which it has once it is in a parent. Passing
        // them back through setLayoutParams makes the new height take effect in layout.
        ViewGroup.LayoutParams params = hideView.getLayoutParams();
        params.height = h;
        hideView.setLayoutParams(params);
    }
}
