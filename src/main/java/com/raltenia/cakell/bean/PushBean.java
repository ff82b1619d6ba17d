package com.raltenia.cakell.bean;

/**
 * EventBus event of a received push message, shown by FirstFragment in PushShowDialog (title, text,
 * page to open).
 */
public class PushBean {

    private String title;
    private String detail;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public String getUrl() {
        return url;
    }
}
