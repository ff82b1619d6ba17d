/*
 * Stand-in for EasingInterpolator (com.daasuu:EasingInterpolator 1.3.0, a dependency of ShineButton
 * 1.0.0 that no registry here serves): an Interpolator following a Robert Penner easing curve.
 * QUART_OUT: f(t) = 1 - (1 - t)^4.
 */
package com.daasuu.ei;

import android.view.animation.Interpolator;

public class EasingInterpolator implements Interpolator {

    private final Ease ease;

    public EasingInterpolator(Ease ease) {
        this.ease = ease;
    }

    @Override
    public float getInterpolation(float input) {
        switch (ease) {
            case QUART_OUT:
            default: {
                float t = input - 1f;
                return 1f - t * t * t * t;
            }
        }
    }
}
