package com.raltenia.cakell.interfaces;

import android.widget.ImageView;

/**
 * Change of the cart: status is "add", "update" (quantity = new quantity) or "delete"; rItemCode
 * is the replaced item code or null; img is the product picture for the fly-to-cart animation, or
 * null.
 */
public interface ShopCarCutAddDeleteOnListener {
    void onChangeListerner(String itemCode, String status, String quantity, String rItemCode, ImageView img);
}
