package com.raltenia.cakell.interfaces;

/**
 * Click on a row of GoodsWuliuAdapter; the position comes from the row view's tag.
 */
public interface OnOrderItemClick {
    void OnItemClick(Integer position);
}
