package com.raltenia.cakell.interfaces;

/**
 * Action on an order row (OrderListAdapter); type is OrderBaseFragment.ITEM_TYPE_DELETE
 * ("delete") or ITEM_TYPE_RESTORE ("restore").
 */
public interface OrderOnItemClickListener {
    void OnOrderItemClick(String type, int position);
}
