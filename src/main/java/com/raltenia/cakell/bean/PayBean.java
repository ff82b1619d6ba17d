/*
 * Holds the payment details returned for an order: an order id, two int amounts and several
 * payment-method payloads, all read and written through plain getter/setter pairs. Only
 * WeixinPayObject has a typed shape, the nested WeixinPayObjectBean; WeiXinPayInfo, PayPalInfo and
 * LipinkaInfo are declared Object, so whatever Gson builds for them must be type-checked by the
 * caller before any cast. Both classes implement Serializable, which holds for a whole PayBean
 * only while those Object fields hold serializable values.
 */
package com.raltenia.cakell.bean;

import com.google.gson.annotations.SerializedName;
import com.raltenia.cakell.base.BaseResult;

import java.io.Serializable;

public class PayBean extends BaseResult implements Serializable {

    private String OrderId;
    private String AliPayInfo;
    private Object WeiXinPayInfo;
    private WeixinPayObjectBean WeixinPayObject;
    private Object PayPalInfo;
    private Object LipinkaInfo;
    /**
     * Amounts are ints, so Gson rejects a JSON number with a fractional part here; the unit of the
     * amount is not fixed by this class.
     */
    private int OrderAmount;
    /**
     * Stored separately from OrderAmount, and nothing here relates the two, so any difference
     * between them comes from whoever set the values.
     */
    private int FactOrderAmount;

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String OrderId) {
        this.OrderId = OrderId;
    }

    public String getAliPayInfo() {
        return AliPayInfo;
    }

    public void setAliPayInfo(String AliPayInfo) {
        this.AliPayInfo = AliPayInfo;
    }

    public Object getWeiXinPayInfo() {
        return WeiXinPayInfo;
    }

    public void setWeiXinPayInfo(Object WeiXinPayInfo) {
        this.WeiXinPayInfo = WeiXinPayInfo;
    }

    public WeixinPayObjectBean getWeixinPayObject() {
        return WeixinPayObject;
    }

    public void setWeixinPayObject(WeixinPayObjectBean WeixinPayObject) {
        this.WeixinPayObject = WeixinPayObject;
    }

    public Object getPayPalInfo() {
        return PayPalInfo;
    }

    public void setPayPalInfo(Object PayPalInfo) {
        this.PayPalInfo = PayPalInfo;
    }

    public Object getLipinkaInfo() {
        return LipinkaInfo;
    }

    public void setLipinkaInfo(Object LipinkaInfo) {
        this.LipinkaInfo = LipinkaInfo;
    }

    public int getOrderAmount() {
        return OrderAmount;
    }

    public void setOrderAmount(int OrderAmount) {
        this.OrderAmount = OrderAmount;
    }

    public int getFactOrderAmount() {
        return FactOrderAmount;
    }

    public void setFactOrderAmount(int FactOrderAmount) {
        this.FactOrderAmount = FactOrderAmount;
    }

    /**
     * Typed payload for WeixinPayObject; every member is a String, so a numeric JSON value such as
     * a timestamp arrives in its text form.
     */
    public static class WeixinPayObjectBean implements Serializable {

        private String partnerid;
        private String prepayid;
        /**
         * "package" is a Java keyword and cannot name a field, so this annotation maps the JSON
         * key "package" onto packageX; without it packageX would stay null.
         */
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        /**
         * Unlike the other lower-case keys this one is camel-cased, so Gson fills it only from a
         * key spelled exactly "timeStamp".
         */
        private String timeStamp;
        private String resign;

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public void setPackageX(String packageX) {
            this.packageX = packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public void setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
        }

        public String getResign() {
            return resign;
        }

        public void setResign(String resign) {
            this.resign = resign;
        }
    }
}
