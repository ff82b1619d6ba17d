/*
 * Stand-in for the Meiqia customer-chat SDK (com.meiqia:meiqiasdk, not served by any registry here):
 * the type of MQConfig.init's callback parameter; the app passes none, so it has no members here.
 */
package com.meiqia.core.callback;

public interface OnInitCallback {
}
