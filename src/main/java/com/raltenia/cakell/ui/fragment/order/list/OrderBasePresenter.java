/*
 * Sends the order screen's requests through RetrofitHelper's server API and passes each reply to
 * the view. Every method builds the same chain: RxSchedulers.applySchedulers, then
 * mView.bindToLife, then a consumer that forwards a result only when BaseResultUtils.isChecked
 * accepts it. Errors from any request go to the shared mOnError, so the view gets no callback for
 * them.
 */
package com.raltenia.cakell.ui.fragment.order.list;

import com.raltenia.cakell.base.BasePresenter;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.bean.BuyAgainBean;
import com.raltenia.cakell.bean.OrderListBean;
import com.raltenia.cakell.net.RetrofitHelper;
import com.raltenia.cakell.net.RxSchedulers;
import com.raltenia.cakell.util.BaseResultUtils;

import io.reactivex.functions.Consumer;

public class OrderBasePresenter extends BasePresenter<OrderBaseContract.View> implements OrderBaseContract.Presenter {

    /**
     * Shared error handler for all five requests. It only prints the stack trace, so on error the
     * view is not called and the finish calls in showList do not run.
     */
    private final Consumer<Throwable> mOnError = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {
            throwable.printStackTrace();
        }
    };

    /***
     * 获取订单列表
     */
    @Override
    public void getList(String orderStatue, int pageIndex) {
        // orderStatue is the status filter, which the fragment sets to "" for all orders. A result
        // that fails isChecked is dropped with no message, unlike in the other four requests.
        RetrofitHelper.getInstance().getServer().getOrderList(orderStatue, pageIndex)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<BaseResult<OrderListBean>>() {
                    @Override
                    public void accept(BaseResult<OrderListBean> baseResult) throws Exception {
                        if (BaseResultUtils.isChecked(baseResult)) {
                            mView.showList(baseResult);
                        }
                    }
                }, mOnError);
    }

    @Override
    public void deleteorder(String orderId, int delAddress, int position) {

        // The position is not sent to the server; the consumer captures it and hands it back to
        // showDelOrder unchanged.
        RetrofitHelper.getInstance().getServer().deletOrder(orderId, delAddress)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<BaseResult<BaseMessageBean>>() {
                    @Override
                    public void accept(BaseResult<BaseMessageBean> beanBaseResult) throws Exception {
                        if (BaseResultUtils.isChecked(beanBaseResult)) {
                            mView.showDelOrder(beanBaseResult, position);
                        } else {
                            BaseResultUtils.showErrMsg(beanBaseResult);
                        }
                    }
                }, mOnError);
    }

    @Override
    public void restoreOrder(String orderId) {
        // On success the view reloads its whole list instead of updating a single row.
        RetrofitHelper.getInstance().getServer().restoreOrder(orderId)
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
    public void requestBuyAgain(String orderId, String isConfirm) {
        // The buy-again flow calls this twice: first with an empty isConfirm, then with the
        // dialog's choice. Both replies go to showBuyOrder.
        RetrofitHelper.getInstance().getServer().requestBuyAgain(orderId, isConfirm)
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

    @Override
    public void requetTuikuan(String orderID) {
        // Results that isChecked rejects are shown here through showErrMsg, so showTuikuanOrder
        // only receives results that passed that check.
        RetrofitHelper.getInstance().getServer().requetTuikuan(orderID)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<BaseResult<BaseMessageBean>>() {
                    @Override
                    public void accept(BaseResult<BaseMessageBean> beanBaseResult) throws Exception {
                        if (BaseResultUtils.isChecked(beanBaseResult)) {
                            mView.showTuikuanOrder(beanBaseResult);
                        } else {
                            BaseResultUtils.showErrMsg(beanBaseResult);
                        }
                    }
                }, mOnError);
    }
}
