/*
 * Holds coupon lists split into LqCanUse and LqCanNoUse, plus a SelectCouponCode, on top of
 * BaseResult. The two nested row classes share the same six String fields but are separate types
 * with no common parent, so code handling both must access each one separately; only LqCanUseBean
 * adds a Selectable flag. SelectCouponCode is stored apart from both lists, and nothing here
 * checks that it matches the LqCode3 of any row.
 */
package com.raltenia.cakell.bean;

import com.raltenia.cakell.base.BaseResult;

import java.io.Serializable;
import java.util.List;

public class UserCouponBean extends BaseResult implements Serializable {

    /**
     * Kept as a code rather than a reference to a row, so after the lists are replaced it may
     * match no row; it is null when never set.
     */
    private String SelectCouponCode;

    public String getSelectCouponCode() {
        return SelectCouponCode;
    }

    public void setSelectCouponCode(String selectCouponCode) {
        SelectCouponCode = selectCouponCode;
    }

    private List<LqCanUseBean> LqCanUse;

    private List<LqCanNoUseBean> LqCanNoUse;


    public List<LqCanUseBean> getLqCanUse() {
        return LqCanUse;
    }

    public void setLqCanUse(List<LqCanUseBean> LqCanUse) {
        this.LqCanUse = LqCanUse;
    }

    public List<LqCanNoUseBean> getLqCanNoUse() {
        return LqCanNoUse;
    }

    public void setLqCanNoUse(List<LqCanNoUseBean> LqCanNoUse) {
        this.LqCanNoUse = LqCanNoUse;
    }

    public static class LqCanUseBean {
        private String LqCode3;

        /**
         * A boxed Boolean, so it can be null as well as true or false; unboxing getSelectable()
         * directly, for example in an if, throws NullPointerException when it is null, so compare
         * with Boolean.TRUE.equals(...) instead.
         */
        private  Boolean Selectable;

        public Boolean getSelectable() {
            return Selectable;
        }

        public void setSelectable(Boolean selectable) {
            Selectable = selectable;
        }

        public String getLqCode3() {
            return LqCode3;
        }

        public void setLqCode3(String LqCode3) {
            this.LqCode3 = LqCode3;
        }

        /**
         * MinBuyAmountLimit and LqSum3 are Strings, so a threshold such as "100" must be parsed
         * before any numeric comparison, and Integer.parseInt throws NumberFormatException on text
         * that is not a whole number.
         */
        public String getMinBuyAmountLimit() {
            return MinBuyAmountLimit;
        }

        public void setMinBuyAmountLimit(String MinBuyAmountLimit) {
            this.MinBuyAmountLimit = MinBuyAmountLimit;
        }

        public String getLqSum3() {
            return LqSum3;
        }

        public void setLqSum3(String LqSum3) {
            this.LqSum3 = LqSum3;
        }

        public String getLqName3() {
            return LqName3;
        }

        public void setLqName3(String LqName3) {
            this.LqName3 = LqName3;
        }

        public String getCouponTypeName() {
            return CouponTypeName;
        }

        public void setCouponTypeName(String CouponTypeName) {
            this.CouponTypeName = CouponTypeName;
        }

        public String getLqEnd3() {
            return LqEnd3;
        }

        public void setLqEnd3(String LqEnd3) {
            this.LqEnd3 = LqEnd3;
        }

        /**
         * These fields are declared after the accessors that use them, which Java allows; their
         * position has no effect on behaviour.
         */
        private String MinBuyAmountLimit;
        private String LqSum3;
        private String LqName3;
        private String CouponTypeName;
        private String LqEnd3;
    }

    /**
     * Row type for LqCanNoUse; it matches LqCanUseBean minus Selectable, so a row moved between
     * the lists has to be copied field by field.
     */
    public static class LqCanNoUseBean {
        private String LqCode3;

        public String getLqCode3() {
            return LqCode3;
        }

        public void setLqCode3(String LqCode3) {
            this.LqCode3 = LqCode3;
        }

        public String getMinBuyAmountLimit() {
            return MinBuyAmountLimit;
        }

        public void setMinBuyAmountLimit(String MinBuyAmountLimit) {
            this.MinBuyAmountLimit = MinBuyAmountLimit;
        }

        public String getLqSum3() {
            return LqSum3;
        }

        public void setLqSum3(String LqSum3) {
            this.LqSum3 = LqSum3;
        }

        public String getLqName3() {
            return LqName3;
        }

        public void setLqName3(String LqName3) {
            this.LqName3 = LqName3;
        }

        public String getCouponTypeName() {
            return CouponTypeName;
        }

        public void setCouponTypeName(String CouponTypeName) {
            this.CouponTypeName = CouponTypeName;
        }

        public String getLqEnd3() {
            return LqEnd3;
        }

        public void setLqEnd3(String LqEnd3) {
            this.LqEnd3 = LqEnd3;
        }

        private String MinBuyAmountLimit;
        private String LqSum3;
        private String LqName3;
        private String CouponTypeName;
        private String LqEnd3;
    }
}
