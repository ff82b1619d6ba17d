/*
 * Stand-in for the Geetest GT3 captcha SDK (com.geetest.sensebot:sensebot, not served by any
 * registry here): the callbacks of the captcha flow (see GT3GeetestUtils).
 */
package com.geetest.sdk;

public abstract class GT3Listener {

    /** The captcha dialog is ready; duration is the load time. */
    public void onDialogReady(String duration) {
    }

    public void onReceiveCaptchaCode(int code) {
    }

    /** The user solved the captcha: JSON with geetest_challenge, geetest_validate, geetest_seccode. */
    public abstract void onDialogResult(String result);

    public abstract void onStatistics(String result);

    public abstract void onClosed(int num);

    /** The flow ended successfully (after showSuccessDialog). */
    public abstract void onSuccess(String result);

    /** The flow failed (after showFailedDialog). */
    public abstract void onFailed(GT3ErrorBean errorBean);

    /** The custom flow started: the app should now fetch api1 and pass it on with setApi1Json. */
    public abstract void onButtonClick();
}
