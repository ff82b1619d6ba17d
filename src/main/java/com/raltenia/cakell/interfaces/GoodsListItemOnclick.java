package com.raltenia.cakell.interfaces;

/**
 * Click on a product tile.
 */
public interface GoodsListItemOnclick {
    void goodsItemOnclick(String itemCode);
}
