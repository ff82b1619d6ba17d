/*
 * Stand-in for the Geetest GT3 captcha SDK (not served by any registry here): what onFailed reports.
 */
package com.geetest.sdk;

public class GT3ErrorBean {

    public String errorCode;
    public String errorDesc;
    public String challenge;

    public GT3ErrorBean(String errorCode, String errorDesc, String challenge) {
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
        this.challenge = challenge;
    }

    @Override
    public String toString() {
        return "GT3ErrorBean{errorCode='" + errorCode + "', errorDesc='" + errorDesc
                + "', challenge='" + challenge + "'}";
    }
}
