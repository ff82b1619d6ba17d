package com.raltenia.cakell.bean;

/**
 * Sticky EventBus event telling AddressAddActivity which flow opened it: "user" (address book)
 * or "order" (the address is also set on the checkout or order).
 */
public class AddressEventBean {

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
