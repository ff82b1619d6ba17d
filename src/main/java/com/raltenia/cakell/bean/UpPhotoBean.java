package com.raltenia.cakell.bean;

/**
 * Reply of the review-photo upload on the image host (not wrapped in BaseResult): Datas is the URL
 * of the stored picture.
 */
public class UpPhotoBean {

    private String Datas;

    public String getDatas() {
        return Datas;
    }
}
