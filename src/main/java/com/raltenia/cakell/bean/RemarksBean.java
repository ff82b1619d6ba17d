/*
 * Adds a single Remarks string on top of whatever BaseResult holds, exposed through one
 * getter/setter pair and Serializable.
 */
package com.raltenia.cakell.bean;

import com.raltenia.cakell.base.BaseResult;

import java.io.Serializable;

public class RemarksBean extends BaseResult implements Serializable {

    private  String Remarks;

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String Remarks) {
        this.Remarks = Remarks;
    }
}
