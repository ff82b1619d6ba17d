package com.raltenia.cakell.bean;

import java.io.Serializable;

/**
 * Reply of setting or resetting the password.
 */
public class ResetPwResultBean implements Serializable {

    private String Message;

    public String getMessage() {
        return Message;
    }
}
