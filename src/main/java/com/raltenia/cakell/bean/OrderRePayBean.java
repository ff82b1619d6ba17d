package com.raltenia.cakell.bean;

import java.io.Serializable;

/**
 * Order to pay: reply of submitting the checkout, and the "orderInfo" extra of PayChoiceActivity.
 */
public class OrderRePayBean implements Serializable {

    private String Message;
    private String OrderId;
    private String OrderAmount;

    public String getMessage() {
        return Message;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String OrderId) {
        this.OrderId = OrderId;
    }

    public String getOrderAmount() {
        return OrderAmount;
    }

    public void setOrderAmount(String OrderAmount) {
        this.OrderAmount = OrderAmount;
    }
}
