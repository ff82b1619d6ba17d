package com.raltenia.cakell.bean;

/**
 * Reply of WeChat's sns/oauth2/access_token (keys as WeChat sends them). On failure WeChat sends
 * errcode and errmsg instead of the token.
 */
public class WxLogin1Bean {

    private String access_token;
    private String openid;
    private String unionid;
    private int errcode;
    private String errmsg;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }
}
