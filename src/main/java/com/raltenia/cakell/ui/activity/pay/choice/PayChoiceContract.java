/*
 * Declares the calls between the payment-choice screen and its presenter.
 */
package com.raltenia.cakell.ui.activity.pay.choice;

import com.raltenia.cakell.base.BaseContract;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.PayBean;

public interface PayChoiceContract extends BaseContract {
    interface View extends BaseContract.BaseView{
        // From BaseActivity; the presenter calls it when a request fails.
        void hideLoading();

        /**
         * Receives the server's payment parameters after sendPayInfo passes the common result
         * check.
         */
        void showPay(BaseResult<PayBean> beanBaseResult);
    }

    interface Presenter extends BaseContract.BasePresenter<PayChoiceContract.View> {
        void sendPayInfo(String orderId, String orderAmount, String payType);

        /**
         * Reports a raw Alipay result string to the server.
         */
        void sendAliPayInfo(String result);
    }
}
