/*
 * Stand-in for the Meiqia customer-chat SDK (com.meiqia:meiqiasdk, not served by any registry here):
 * the result of MQConfig.init.
 */
package com.meiqia.core.callback;

public interface OnInitCallback {

    void onSuccess(String clientId);

    void onFailure(int code, String message);
}
