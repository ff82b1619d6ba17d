/*
 * Presenter for the payment result screen; adds nothing to its base.
 */
package com.raltenia.cakell.ui.activity.pay.result;

import com.raltenia.cakell.base.BasePresenter;

public class PayResultPresenter extends BasePresenter<PayResultContract.View> implements PayResultContract.Presenter {
}
