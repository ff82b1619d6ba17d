/*
 * Stand-in for the QQ open SDK (com.tencent.tauth:qqopensdk, not served by any registry here): the
 * result of a QQ sign-in. onComplete gets a JSONObject (openid, access_token, expires_in, ...).
 */
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
