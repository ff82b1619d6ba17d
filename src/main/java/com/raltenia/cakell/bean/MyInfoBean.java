/*
 * Holds a login flag, a name, an avatar string, an int grade and three more boolean flags. Every
 * accessor is a direct field read or write.
 */
package com.raltenia.cakell.bean;

import com.raltenia.cakell.base.BaseResult;

import java.io.Serializable;

public class MyInfoBean extends BaseResult implements Serializable{

    /**
     * A primitive boolean, so an absent value reads as false, the same as an explicit false; the
     * other boolean flags behave the same way.
     */
    private boolean IsLogined;
    private String UserName;
    private String Avatar;
    /**
     * No range is enforced, and 0 is both the default and a value a caller could set.
     */
    private int Grade;
    private boolean WaitPay;
    private boolean WaitSend;
    private boolean WaitEvaluation;

    public boolean isIsLogined() {
        return IsLogined;
    }

    public void setIsLogined(boolean IsLogined) {
        this.IsLogined = IsLogined;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getAvatar() {
        return Avatar;
    }

    public void setAvatar(String Avatar) {
        this.Avatar = Avatar;
    }

    public int getGrade() {
        return Grade;
    }

    public void setGrade(int Grade) {
        this.Grade = Grade;
    }

    public boolean isWaitPay() {
        return WaitPay;
    }

    public void setWaitPay(boolean WaitPay) {
        this.WaitPay = WaitPay;
    }

    public boolean isWaitSend() {
        return WaitSend;
    }

    public void setWaitSend(boolean WaitSend) {
        this.WaitSend = WaitSend;
    }

    public boolean isWaitEvaluation() {
        return WaitEvaluation;
    }

    public void setWaitEvaluation(boolean WaitEvaluation) {
        this.WaitEvaluation = WaitEvaluation;
    }
}
