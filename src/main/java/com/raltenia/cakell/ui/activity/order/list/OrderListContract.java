/*
 * Declares empty View and Presenter roles for the order list screen, built on BaseContract's base
 * types.
 */
package com.raltenia.cakell.ui.activity.order.list;

import com.raltenia.cakell.base.BaseContract;

public interface OrderListContract extends BaseContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
