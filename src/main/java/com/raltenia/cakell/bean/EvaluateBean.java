package com.raltenia.cakell.bean;

import java.io.Serializable;

/**
 * Which order item to review or whose review to read; passed to EvaluateActivity and
 * EvaluateReadActivity as the "evaluate" extra.
 */
public class EvaluateBean implements Serializable {

    private String orderId;
    private String itemCode;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }
}
