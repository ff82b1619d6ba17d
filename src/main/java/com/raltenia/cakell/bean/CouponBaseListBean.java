package com.raltenia.cakell.bean;

import java.io.Serializable;

/**
 * Shared field set for the three coupon lists in CouponNewBean.DatasBean; those subclasses add no
 * fields.
 */
public class CouponBaseListBean implements Serializable {
    private String LiquanCode;
    /**
     * Discount and DiscountLimit are Strings, so any arithmetic needs parsing first. Parsing
     * throws NumberFormatException on non-numeric text.
     */
    private String Discount;
    private String CouponName;
    private int CouponType;
    private String CouponTypeName;
    private String DiscountTips;
    /**
     * Dates are held as text. Comparing them as Strings orders them by characters, not by date,
     * unless every value uses the same fixed-width format.
     */
    private String ValidStartDate;
    private String ValidEndDate;
    private String DiscountLimit;
    /**
     * IsChosen and IsInUseDate read false until set, and neither is derived from the other.
     */
    private boolean IsChosen;
    private boolean IsInUseDate;
    private String UsedDate;

    public String getLiquanCode() {
        return LiquanCode;
    }

    public void setLiquanCode(String LiquanCode) {
        this.LiquanCode = LiquanCode;
    }

    public String getDiscount() {
        return Discount;
    }

    public void setDiscount(String Discount) {
        this.Discount = Discount;
    }

    public String getCouponName() {
        return CouponName;
    }

    public void setCouponName(String CouponName) {
        this.CouponName = CouponName;
    }

    public int getCouponType() {
        return CouponType;
    }

    public void setCouponType(int CouponType) {
        this.CouponType = CouponType;
    }

    public String getCouponTypeName() {
        return CouponTypeName;
    }

    public void setCouponTypeName(String couponTypeName) {
        CouponTypeName = couponTypeName;
    }

    public String getDiscountTips() {
        return DiscountTips;
    }

    public void setDiscountTips(String discountTips) {
        DiscountTips = discountTips;
    }

    public String getValidStartDate() {
        return ValidStartDate;
    }

    public void setValidStartDate(String ValidStartDate) {
        this.ValidStartDate = ValidStartDate;
    }

    public String getValidEndDate() {
        return ValidEndDate;
    }

    public void setValidEndDate(String ValidEndDate) {
        this.ValidEndDate = ValidEndDate;
    }

    public String getDiscountLimit() {
        return DiscountLimit;
    }

    public void setDiscountLimit(String DiscountLimit) {
        this.DiscountLimit = DiscountLimit;
    }

    public boolean isIsChosen() {
        return IsChosen;
    }

    public void setIsChosen(boolean IsChosen) {
        this.IsChosen = IsChosen;
    }

    public boolean isIsInUseDate() {
        return IsInUseDate;
    }

    public void setIsInUseDate(boolean isInUseDate) {
        IsInUseDate = isInUseDate;
    }

    public String getUsedDate() {
        return UsedDate;
    }

    public void setUsedDate(String usedDate) {
        UsedDate = usedDate;
    }
}
