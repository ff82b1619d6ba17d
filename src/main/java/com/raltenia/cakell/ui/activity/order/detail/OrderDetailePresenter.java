/*
 * Runs the order-detail screen's server requests and hands accepted results back to the attached
 * view. Each of the five methods builds the same chain: a call on the RetrofitHelper singleton's
 * server, the project's scheduler transformer, the view's bindToLife transformer, and then a
 * subscriber that checks the result with BaseResultUtils.isChecked. A passing result goes to the
 * matching show method on the view, and a rejected one goes to BaseResultUtils.showErrMsg. Stream
 * errors go to the shared mOnError.
 */
package com.raltenia.cakell.ui.activity.order.detail;

import com.raltenia.cakell.base.BasePresenter;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.bean.BuyAgainBean;
import com.raltenia.cakell.bean.OrderDetailBean;
import com.raltenia.cakell.net.RetrofitHelper;
import com.raltenia.cakell.net.RxSchedulers;
import com.raltenia.cakell.util.BaseResultUtils;

import io.reactivex.functions.Consumer;

public class OrderDetailePresenter extends BasePresenter<OrderDetailContract.View> implements OrderDetailContract.Presenter {

    /**
     * Shared error handler for all five chains. It only prints the stack trace, so the view gets
     * no callback when a request fails. In RxJava 2, an exception thrown by a success consumer
     * below, including one from a show method, is also routed here.
     */
    private final Consumer<Throwable> mOnError = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {
            throwable.printStackTrace();
        }
    };

    @Override
    public void getOrderDetail(String orderId) {
        // mView is read twice: when the chain is built, for bindToLife, and again when the result
        // arrives. The Disposable returned by subscribe is not kept, so nothing in this class can
        // cancel the request.
        RetrofitHelper.getInstance().getServer()
                .getOrderDetail(orderId)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<BaseResult<OrderDetailBean>>() {
                    @Override
                    public void accept(BaseResult<OrderDetailBean> beanBaseResult) throws Exception {
                        // A result that isChecked rejects never reaches the view; it is passed to
                        // showErrMsg instead.
                        if (BaseResultUtils.isChecked(beanBaseResult)) {
                            mView.showOrderDetail(beanBaseResult);
                        } else {
                            BaseResultUtils.showErrMsg(beanBaseResult);
                        }
                    }
                }, mOnError);
    }

    @Override
    public void cancelOrder(String orderId, String orderContent) {
        // orderId and orderContent are forwarded unchanged; on success the view receives the
        // result through showCancelOrder.
        RetrofitHelper.getInstance().getServer()
                .cancelOrder(orderId, orderContent)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<BaseResult<BaseMessageBean>>() {
                    @Override
                    public void accept(BaseResult<BaseMessageBean> beanBaseResult) throws Exception {
                        if (BaseResultUtils.isChecked(beanBaseResult)) {
                            mView.showCancelOrder(beanBaseResult);
                        } else {
                            BaseResultUtils.showErrMsg(beanBaseResult);
                        }
                    }
                }, mOnError);
    }


    @Override
    public void restoreOrder(String orderId) {
        RetrofitHelper.getInstance().getServer()
                .restoreOrder(orderId)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<BaseResult<BaseMessageBean>>() {
                    @Override
                    public void accept(BaseResult<BaseMessageBean> beanBaseResult) throws Exception {
                        if (BaseResultUtils.isChecked(beanBaseResult)) {
                            mView.showRestoreOrder(beanBaseResult);
                        } else {
                            BaseResultUtils.showErrMsg(beanBaseResult);
                        }
                    }
                }, mOnError);
    }

    @Override
    public void deleteOrder(String orderId, int isDelAddress) {
        // The server method is deletOrder. isDelAddress is forwarded unchanged as an int, unlike
        // the String flag that requestBuyAgain sends.
        RetrofitHelper.getInstance().getServer()
                .deletOrder(orderId, isDelAddress)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<BaseResult<BaseMessageBean>>() {
                    @Override
                    public void accept(BaseResult<BaseMessageBean> orderListBeanBaseResult) throws Exception {
                        if (BaseResultUtils.isChecked(orderListBeanBaseResult)) {
                            mView.showDeleteOrder(orderListBeanBaseResult);
                        } else {
                            BaseResultUtils.showErrMsg(orderListBeanBaseResult);
                        }
                    }
                }, mOnError);
    }

    @Override
    public void requestBuyAgain(String orderId, String isConfirm) {
        // isConfirm goes to the server as a String, and a successful BuyAgainBean result is
        // delivered through showBuyOrder.
        RetrofitHelper.getInstance().getServer()
                .requestBuyAgain(orderId, isConfirm)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<BaseResult<BuyAgainBean>>() {
                    @Override
                    public void accept(BaseResult<BuyAgainBean> beanBaseResult) throws Exception {
                        if (BaseResultUtils.isChecked(beanBaseResult)) {
                            mView.showBuyOrder(beanBaseResult);
                        } else {
                            BaseResultUtils.showErrMsg(beanBaseResult);
                        }
                    }
                }, mOnError);
    }
}
