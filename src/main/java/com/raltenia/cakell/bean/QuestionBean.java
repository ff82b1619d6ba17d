package com.raltenia.cakell.bean;

import java.io.Serializable;

/**
 * One FAQ entry, the "question" extra of QuestionDetailActivity. title and content are string
 * resource ids.
 */
public class QuestionBean implements Serializable {

    private int title;
    private int content;

    public int getTitle() {
        return title;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public int getContent() {
        return content;
    }

    public void setContent(int content) {
        this.content = content;
    }
}
