package com.raltenia.cakell.interfaces;

/**
 * Confirmation in DeleteOrderDialog / DeleteShopCarDialog; delAddress is 1 when the order's
 * address is to be deleted too, else 0.
 */
public interface OrderDeleteOnItemClickListener {
    void OnDeleteClick(int position, int delAddress);
}
