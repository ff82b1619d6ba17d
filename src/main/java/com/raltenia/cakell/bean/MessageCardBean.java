/*
 * Holds a card message string and an int count alongside what BaseResult supplies; the count reads
 * as 0 and the string as null until set.
 */
package com.raltenia.cakell.bean;

import com.raltenia.cakell.base.BaseResult;

import java.io.Serializable;

public class MessageCardBean extends BaseResult implements Serializable {

    private String CardMsg;

    public int getCardMsgNumber() {
        return CardMsgNumber;
    }

    public void setCardMsgNumber(int cardMsgNumber) {
        CardMsgNumber = cardMsgNumber;
    }

    private int CardMsgNumber;

    public String getCardMsg() {
        return CardMsg;
    }

    public void setCardMsg(String CardMsg) {
        this.CardMsg = CardMsg;
    }

}
