package com.raltenia.cakell.interfaces;

/**
 * Cancel reason chosen in CancelOrderDialog.
 */
public interface CancelOrderOnListener {
    void OnCancelOrderListener(String content);
}
