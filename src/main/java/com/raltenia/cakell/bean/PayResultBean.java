package com.raltenia.cakell.bean;

import java.io.Serializable;

/**
 * Outcome of a payment, the "payresult" extra of PayResultActivity. result is "paytrue" or
 * "payfalse".
 */
public class PayResultBean implements Serializable {

    private String orderId;
    private String orderAmount;
    private String result;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
