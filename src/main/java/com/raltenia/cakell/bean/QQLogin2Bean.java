package com.raltenia.cakell.bean;

/**
 * Reply of QQ's graph API user/get_user_info (keys as QQ sends them). ret 0 = success, otherwise
 * msg tells why; nickname and figureurl_qq_2 are sent on to the shop's QQ login.
 */
public class QQLogin2Bean {

    private int ret;
    private String msg;
    private String nickname;
    private String figureurl_qq_2;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public String getNickname() {
        return nickname;
    }

    public String getFigureurl_qq_2() {
        return figureurl_qq_2;
    }
}
