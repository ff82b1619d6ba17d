/*
 * Declares the empty view and presenter roles that pair the payment result screen with its
 * presenter.
 */
package com.raltenia.cakell.ui.activity.pay.result;

import com.raltenia.cakell.base.BaseContract;

public interface PayResultContract extends BaseContract {

    interface View extends BaseContract.BaseView {
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

    }
}
