package com.raltenia.cakell.bean;

/**
 * Reply of WeChat's sns/userinfo (keys as WeChat sends them); openid, nickname, unionid and
 * headimgurl are sent on to the shop's WeChat login. On failure WeChat sends errcode and errmsg.
 */
public class WxLogin2Bean {

    private String openid;
    private String nickname;
    private String unionid;
    private String headimgurl;
    private int errcode;
    private String errmsg;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }
}
