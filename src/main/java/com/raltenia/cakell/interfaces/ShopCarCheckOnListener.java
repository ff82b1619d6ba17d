package com.raltenia.cakell.interfaces;

/**
 * A cart row's checkbox changed.
 */
public interface ShopCarCheckOnListener {
    void shopcarCheckOnListener(String itemCode, Boolean selected);
}
