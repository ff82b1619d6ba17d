package com.raltenia.cakell.bean;

import java.io.Serializable;

/**
 * 个人信息. Sex is "男" or "女", Birthday "yyyy-MM-dd"; MobileBindStatus is "ToVerify", "Unbind" or
 * "Binded", MobileBindDesc its label.
 */
public class UserInfoBindBean implements Serializable {

    private String UserId;
    private String Gravatar;
    private String RealName;
    private String Sex;
    private String Birthday;
    private String Mobile;
    private String MobileBindDesc;
    private String MobileBindStatus;

    public String getUserId() {
        return UserId;
    }

    public String getGravatar() {
        return Gravatar;
    }

    public String getRealName() {
        return RealName;
    }

    public String getSex() {
        return Sex;
    }

    public String getBirthday() {
        return Birthday;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getMobileBindDesc() {
        return MobileBindDesc;
    }

    public String getMobileBindStatus() {
        return MobileBindStatus;
    }
}
