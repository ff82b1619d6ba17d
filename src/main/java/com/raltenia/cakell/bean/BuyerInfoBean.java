/*
 * Checkout reply carrying the purchaser's real name and mobile number in one nested Purchaser
 * object, read-only and serializable.
 */
package com.raltenia.cakell.bean;

import java.io.Serializable;

/**
 * 订购人信息 of the checkout.
 */
public class BuyerInfoBean implements Serializable {

    private PurchaserBean Purchaser;

    public PurchaserBean getPurchaser() {
        return Purchaser;
    }

    public static class PurchaserBean implements Serializable {
        private String RealName;
        private String Mobile;

        public String getRealName() {
            return RealName;
        }

        public String getMobile() {
            return Mobile;
        }
    }
}
