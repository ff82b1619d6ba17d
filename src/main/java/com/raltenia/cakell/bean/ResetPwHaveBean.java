/*
 * Adds one boolean, IsNeedPassword, to BaseResult; being primitive, it reads as false on any
 * instance where it was never set.
 */
package com.raltenia.cakell.bean;

import com.raltenia.cakell.base.BaseResult;

import java.io.Serializable;

public class ResetPwHaveBean extends BaseResult implements Serializable  {

    private boolean IsNeedPassword;

    public boolean isIsNeedPassword() {
        return IsNeedPassword;
    }

    public void setIsNeedPassword(boolean IsNeedPassword) {
        this.IsNeedPassword = IsNeedPassword;
    }
}
