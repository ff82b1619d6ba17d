/*
 * Holds just two strings, Message and gravatar, without extending BaseResult or implementing
 * Serializable, unlike most beans here.
 */
package com.raltenia.cakell.bean;

public class UpHeadPhotoBean {

    private String Message;
    private String gravatar;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getGravatar() {
        return gravatar;
    }

    public void setGravatar(String gravatar) {
        this.gravatar = gravatar;
    }
}
