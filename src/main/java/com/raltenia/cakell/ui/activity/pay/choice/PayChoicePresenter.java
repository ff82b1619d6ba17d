/*
 * Requests payment parameters for an order and payment type, and passes a checked result to the
 * view. It also forwards a raw Alipay result string to the server without using the response.
 */
package com.raltenia.cakell.ui.activity.pay.choice;

import com.raltenia.cakell.base.BasePresenter;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.PayBean;
import com.raltenia.cakell.net.RetrofitHelper;
import com.raltenia.cakell.net.RxSchedulers;
import com.raltenia.cakell.util.BaseResultUtils;

import io.reactivex.functions.Consumer;

public class PayChoicePresenter extends BasePresenter<PayChoiceContract.View> implements PayChoiceContract.Presenter {
    @Override
    public void sendPayInfo(String orderId, String orderAmount, String payType) {
        // mView is read while the chain is built, so the view must be attached before this is
        // called.
        RetrofitHelper.getInstance().getServer()
                .sendPayInfo(orderId, orderAmount, payType)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<BaseResult<PayBean>>() {
                    @Override
                    public void accept(BaseResult<PayBean> beanBaseResult) throws Exception {
                        // A result that fails isChecked only shows its error message; hideLoading
                        // is called only on the throwable path below.
                        if (BaseResultUtils.isChecked(beanBaseResult)) {
                            mView.showPay(beanBaseResult);
                        } else {
                            BaseResultUtils.showErrMsg(beanBaseResult);
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        BaseResultUtils.showErrMsg(null);
                        // A thrown error shows a generic message and clears the loading state
                        // started by the activity's click handler.
                        mView.hideLoading();
                    }
                });
    }


    @Override
    public void sendAliPayInfo(String result) {
        // Both subscriber consumers are empty, so the server's reply and any failure are discarded
        // and nothing on screen changes.
        RetrofitHelper.getInstance().getServer()
                .sendAliPayInfo(result)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }
}
