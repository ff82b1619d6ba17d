package com.raltenia.cakell.interfaces;

/**
 * Choice made in GoodsAttributeDialog: type is one of GoodsAttributeDialog's TYPE_* constants.
 * For TYPE_GUIGE position is the chosen SKU and num the current item code; for TYPE_BUY and
 * TYPE_ADD_SHOP_CAR position is -1 and num the quantity; otherwise position -1 and num null.
 */
public interface AttributeOnClickListener {
    void onAttributeClick(String type, int position, String num);
}
