/*
 * Holds two flags, two strings and an int amount behind plain getters and setters; unlike the
 * other beans in this package it neither extends BaseResult nor implements Serializable.
 */
package com.raltenia.cakell.bean;

public class OrderWriteFinishBean {
    private boolean IsNewComer;

    private boolean IsReceiveCoupon;

    private String NewComerH5Url;
    private String NewComerCouponText;
    private int DiscountPrice;

    /**
     * Both boolean getters keep the Is prefix after is, giving the JavaBeans properties isNewComer
     * and isReceiveCoupon.
     */
    public boolean isIsNewComer() {
        return IsNewComer;
    }

    public void setIsNewComer(boolean IsNewComer) {
        this.IsNewComer = IsNewComer;
    }

    public boolean isIsReceiveCoupon() {
        return IsReceiveCoupon;
    }

    public void setIsReceiveCoupon(boolean IsReceiveCoupon) {
        this.IsReceiveCoupon = IsReceiveCoupon;
    }

    public String getNewComerH5Url() {
        return NewComerH5Url;
    }

    public void setNewComerH5Url(String NewComerH5Url) {
        this.NewComerH5Url = NewComerH5Url;
    }

    public String getNewComerCouponText() {
        return NewComerCouponText;
    }

    public void setNewComerCouponText(String NewComerCouponText) {
        this.NewComerCouponText = NewComerCouponText;
    }

    public int getDiscountPrice() {
        return DiscountPrice;
    }

    public void setDiscountPrice(int DiscountPrice) {
        this.DiscountPrice = DiscountPrice;
    }
}
