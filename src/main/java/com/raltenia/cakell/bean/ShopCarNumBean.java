package com.raltenia.cakell.bean;

import java.io.Serializable;

/**
 * Number of items in the cart (badge).
 */
public class ShopCarNumBean implements Serializable {

    private int CartNum;

    public int getCartNum() {
        return CartNum;
    }
}
