/*
 * Stand-in for yanzhenjie's SwipeRecyclerView 1.2 (not served in a usable form here): one button of
 * a swipe menu: text, text colour, text size (sp), background colour, width and height in px
 * (ViewGroup.LayoutParams.MATCH_PARENT / WRAP_CONTENT allowed).
 */
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.view.ViewGroup;

public class SwipeMenuItem {

    private String text;
    private Integer textColor;
    private int textSize;
    private Integer backgroundColor;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;

    public SwipeMenuItem(Context context) {
    }

    public SwipeMenuItem setText(String text) {
        this.text = text;
        return this;
    }

    public SwipeMenuItem setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    /** Text size in sp. */
    public SwipeMenuItem setTextSize(int size) {
        this.textSize = size;
        return this;
    }

    public SwipeMenuItem setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }

    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }

    String getText() {
        return text;
    }

    Integer getTextColor() {
        return textColor;
    }

    int getTextSize() {
        return textSize;
    }

    Integer getBackgroundColor() {
        return backgroundColor;
    }

    int getWidth() {
        return width;
    }

    int getHeight() {
        return height;
    }
}
