/*
 * Carries an image string and a link string on top of BaseResult; both fields are null until set,
 * and the accessors copy nothing.
 */
package com.raltenia.cakell.bean;

import com.raltenia.cakell.base.BaseResult;

import java.io.Serializable;

public class LaunchAdBean extends BaseResult implements Serializable {


    private String Image;

    public String getLinkTo() {
        return LinkTo;
    }

    public void setLinkTo(String linkTo) {
        LinkTo = linkTo;
    }

    private String LinkTo;

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }
}
