package com.raltenia.cakell.bean;

/**
 * Result of the Geetest captcha dialog (the JSON the SDK returns), sent on to the server's check
 * step.
 */
public class JYApi2Bean {

    private String geetest_challenge;
    private String geetest_validate;
    private String geetest_seccode;

    public String getGeetest_challenge() {
        return geetest_challenge;
    }

    public String getGeetest_validate() {
        return geetest_validate;
    }

    public String getGeetest_seccode() {
        return geetest_seccode;
    }
}
