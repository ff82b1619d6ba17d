/*
 * Presenter for the order list screen; it adds no members of its own beyond BasePresenter.
 */
package com.raltenia.cakell.ui.activity.order.list;

import com.raltenia.cakell.base.BasePresenter;

public class OrderListPresenter extends BasePresenter<OrderListContract.View> implements OrderListContract.Presenter {

    public OrderListPresenter() {
    }
}
