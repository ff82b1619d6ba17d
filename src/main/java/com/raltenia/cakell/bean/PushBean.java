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

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
