package com.raltenia.cakell.bean;

/**
 * EventBus message carrying one string: "city" when the chosen city changed, or the WeChat pay
 * result code ("0" paid, "-1" failed, "-2" cancelled) for PayChoiceActivity.
 */
public class BaseEventBusMessage {

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
