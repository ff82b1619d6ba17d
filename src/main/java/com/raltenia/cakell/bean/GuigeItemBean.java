package com.raltenia.cakell.bean;

/**
 * One spec (规格) chip of GoodsAttributeDialog: the SKU name and whether it is the chosen one.
 */
public class GuigeItemBean {

    private String title;
    private boolean selected;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
