/*
 * Presenter for the order-writing screen that runs four server calls and hands each result to the
 * attached view. Each method gets the shared server client from RetrofitHelper, applies the
 * schedulers from RxSchedulers and ties the subscription to the view's lifecycle through
 * bindToLife. Three calls pass a result to the view only when BaseResultUtils.isChecked accepts
 * it, and otherwise let BaseResultUtils show the error message. getBackNotify skips that check and
 * always reports to the view, with null when the request fails.
 */
package com.raltenia.cakell.ui.activity.order.write;

import com.raltenia.cakell.base.BasePresenter;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.bean.OrderInfoBean;
import com.raltenia.cakell.bean.OrderRePayBean;
import com.raltenia.cakell.bean.OrderWriteFinishBean;
import com.raltenia.cakell.net.RetrofitHelper;
import com.raltenia.cakell.net.RxSchedulers;
import com.raltenia.cakell.util.BaseResultUtils;

import io.reactivex.functions.Consumer;

/**
 * mView is the attached view from BasePresenter, so every method here needs a view to be attached
 * first.
 */
public class OrderWritePresenter extends BasePresenter<OrderWriteContract.View> implements OrderWriteContract.Presenter {

    /**
     * 填写订单信息
     */
    @Override
    public void getOrderInfoData() {
        // The order info result reaches setData only after the isChecked gate; a rejected result
        // produces an error message instead.
        RetrofitHelper.getInstance().getServer()
                .orderInfo()
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<BaseResult<OrderInfoBean>>() {
                    @Override
                    public void accept(BaseResult<OrderInfoBean> bean) throws Exception {
                        if (BaseResultUtils.isChecked(bean)) {
                            mView.setData(bean);
                        }else{
                            BaseResultUtils.showErrMsg(bean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Transport errors end here with no callback to the view and no message shown.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });

    }

    /**
     * 提交订单信息
     */
    @Override
    public void sendOrderData() {
        RetrofitHelper.getInstance().getServer()
                .sendOrderData()
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<BaseResult<OrderRePayBean>>() {
                    @Override
                    public void accept(BaseResult<OrderRePayBean> orderRePayBeanBaseResult) throws Exception {
                        if (BaseResultUtils.isChecked(orderRePayBeanBaseResult)) {
                            mView.showSendOrderData(orderRePayBeanBaseResult);
                        } else {
                            BaseResultUtils.showErrMsg(orderRePayBeanBaseResult);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * 设置是否需要发票
     */
    @Override
    public void setInvoice(String isInvoice) {
        // The flag string goes to the server unchanged; a checked reply goes to showInvoice.
        RetrofitHelper.getInstance().getServer()
                .setInvoice(isInvoice)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<BaseResult<BaseMessageBean>>() {
                    @Override
                    public void accept(BaseResult<BaseMessageBean> bean) throws Exception {
                        if (BaseResultUtils.isChecked(bean)) {
                            mView.showInvoice(bean);
                        } else {
                            BaseResultUtils.showErrMsg(bean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    @Override
    public void getBackNotify() {
        // Unlike the other calls, the reply is not passed through isChecked, so the view must
        // judge the status itself.
        RetrofitHelper.getInstance().getServer()
                .getBackNotify()
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<BaseResult<OrderWriteFinishBean>>() {
                    @Override
                    public void accept(BaseResult<OrderWriteFinishBean> orderWriteFinishBeanBaseResult) throws Exception {
                        mView.showBackNotify(orderWriteFinishBeanBaseResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request is reported as null, so showBackNotify must handle a
                        // null argument.
                        mView.showBackNotify(null);
                    }
                });
    }
}
