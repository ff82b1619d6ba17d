/*
 * Holds a Message string and a needImgCode flag, Serializable but not a BaseResult; needImgCode is
 * primitive, so an instance where it was never set reports false.
 */
package com.raltenia.cakell.bean;

import java.io.Serializable;

public class YzmMessageBean implements Serializable {

    private String Message;
    private boolean needImgCode;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public boolean isNeedImgCode() {
        return needImgCode;
    }

    public void setNeedImgCode(boolean needImgCode) {
        this.needImgCode = needImgCode;
    }
}
