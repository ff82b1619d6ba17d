package com.raltenia.cakell.bean;

import java.io.Serializable;

/**
 * Payload of the simple replies: a message to show.
 */
public class BaseMessageBean implements Serializable {

    private String Message;

    public String getMessage() {
        return Message;
    }
}
