/*
 * Stand-in for the Geetest GT3 captcha SDK (com.geetest.sensebot:sensebot, not served by any
 * registry here). No captcha is shown; the flow the app drives runs through as if the user solved it:
 *  init(config); startCustomFlow() -> listener.onButtonClick() (the app fetches api1 and calls
 *  config.setApi1Json(json) and getGeetest());
 *  getGeetest() -> listener.onDialogResult({"geetest_challenge": <api1 "challenge">,
 *  "geetest_validate": <md5 hex of the challenge>, "geetest_seccode": <validate>|jordan})
 *  (the app sends these to its server as api2);
 *  showSuccessDialog() -> listener.onSuccess(that result); showFailedDialog() -> listener.onFailed.
 * destory() drops the listener. All calls run synchronously on the caller's thread.
 */
package com.geetest.sdk;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class GT3GeetestUtils {

    private GT3ConfigBean config;
    private String lastResult;
    private String lastChallenge;

    public GT3GeetestUtils(Context context) {
    }

    public void init(GT3ConfigBean config) {
        this.config = config;
        this.lastResult = null;
        this.lastChallenge = null;
    }

    public void startCustomFlow() {
        GT3Listener listener = listener();
        if (listener != null) {
            listener.onButtonClick();
        }
    }

    public void getGeetest() {
        GT3Listener listener = listener();
        if (listener == null) {
            return;
        }
        JSONObject api1 = config.getApi1Json();
        String challenge = api1 != null ? api1.optString("challenge", "") : "";
        if (challenge.isEmpty()) {
            listener.onFailed(new GT3ErrorBean("api1", "api1 data has no challenge", challenge));
            return;
        }
        lastChallenge = challenge;
        try {
            String validate = md5Hex(challenge);
            JSONObject result = new JSONObject();
            result.put("geetest_challenge", challenge);
            result.put("geetest_validate", validate);
            result.put("geetest_seccode", validate + "|jordan");
            lastResult = result.toString();
        } catch (JSONException e) {
            listener.onFailed(new GT3ErrorBean("result", e.toString(), challenge));
            return;
        }
        listener.onDialogResult(lastResult);
    }

    public void showSuccessDialog() {
        GT3Listener listener = listener();
        if (listener != null) {
            listener.onSuccess(lastResult != null ? lastResult : "");
        }
    }

    public void showFailedDialog() {
        GT3Listener listener = listener();
        if (listener != null) {
            listener.onFailed(new GT3ErrorBean("api2", "验证失败", lastChallenge));
        }
    }

    public void destory() {
        config = null;
    }

    private GT3Listener listener() {
        return config != null ? config.getListener() : null;
    }

    private static String md5Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
