package com.raltenia.cakell.interfaces;

/**
 * Tap on the spec label of a cart row.
 */
public interface ShopCarSkuClickListener {
    void onSkuItemClick(int position);
}
