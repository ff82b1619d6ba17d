package com.raltenia.cakell.interfaces;

/**
 * Image captcha code entered in ImageVerificationDialog.
 */
public interface CheckVerificationListener {
    void checkResult(String code);
}
