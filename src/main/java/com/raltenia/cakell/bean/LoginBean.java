/*
 * Holds a message, a display name, a token string and a needReg flag, without extending
 * BaseResult.
 */
package com.raltenia.cakell.bean;

import java.io.Serializable;

public class LoginBean implements Serializable {

    private String Message;
    private String ShowName;
    private String LoginToken;
    private boolean needReg;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    /**
     * These accessors start with lowercase "login", so accessor-based property lookup sees the
     * property as loginToken even though the field is LoginToken.
     */
    public String getloginToken() {
        return LoginToken;
    }

    public void setloginToken(String UserName) {
        this.LoginToken = UserName;
    }

    public String getShowName() {
        return ShowName;
    }

    public void setShowName(String ShowName) {
        this.ShowName = ShowName;
    }

    public boolean isNeedReg() {
        return needReg;
    }

    public void setNeedReg(boolean needReg) {
        this.needReg = needReg;
    }
}
