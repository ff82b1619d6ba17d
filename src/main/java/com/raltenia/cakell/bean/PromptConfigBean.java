/*
 * Describes one piece of prompt text with its color, an optional link target and an underline
 * flag, set either all at once through the four-argument constructor or field by field after the
 * no-argument one.
 */
package com.raltenia.cakell.bean;

public class PromptConfigBean {

    private String Text;
    private String Color;
    private String Url;
    private boolean HasUnderline;

    /**
     * Leaves the three strings null and HasUnderline false until setters run.
     */
    public PromptConfigBean() {
    }

    /**
     * Stores the arguments as given with no check, so a null or badly formed color string is
     * passed on unchanged.
     */
    public PromptConfigBean(String text, String color, String url, boolean hasUnderline) {
        Text = text;
        Color = color;
        Url = url;
        HasUnderline = hasUnderline;
    }

    public String getText() {
        return Text;
    }

    public void setText(String Text) {
        this.Text = Text;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String Color) {
        this.Color = Color;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

    public boolean isHasUnderline() {
        return HasUnderline;
    }

    public void setHasUnderline(boolean HasUnderline) {
        this.HasUnderline = HasUnderline;
    }
}
