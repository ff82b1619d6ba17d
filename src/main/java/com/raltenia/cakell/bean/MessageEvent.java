package com.raltenia.cakell.bean;

/**
 * EventBus message with one string; "succeed" = a mobile number was bound.
 */
public class MessageEvent {

    private final String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
