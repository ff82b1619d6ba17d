/*
 * Stand-in for EasingInterpolator (com.daasuu:EasingInterpolator 1.3.0, a dependency of ShineButton
 * 1.0.0 that no registry here serves): the easing curves. ShineButton's ShineView and ShineAnimator
 * use only QUART_OUT.
 */
package com.daasuu.ei;

public enum Ease {
    QUART_OUT
}
