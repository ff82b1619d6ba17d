/*
 * Runs the order-change requests through RetrofitHelper's server object, using
 * RxSchedulers.applySchedulers for threading and the view's bindToLife for its lifetime. A result
 * that passes BaseResultUtils.isChecked goes to the matching view callback, which checks status
 * and dataStatus again. Any other result goes to BaseResultUtils.showErrMsg, and a thrown error
 * only prints its stack trace.
 */
package com.raltenia.cakell.ui.activity.order.change;

import com.raltenia.cakell.base.BasePresenter;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.bean.ChangeOrderBean;
import com.raltenia.cakell.net.RetrofitHelper;
import com.raltenia.cakell.net.RxSchedulers;
import com.raltenia.cakell.util.BaseResultUtils;

import io.reactivex.functions.Consumer;

/**
 * subscribe gets a success consumer and an error consumer here, so in RxJava 2 a request error
 * is handled locally instead of going to RxJavaPlugins.onError.
 */
public class OrderChangePresenter extends BasePresenter<OrderChangeContract.View> implements OrderChangeContract.Presenter {

    @Override
    public void requestChangeOrder(String orderid) {
        // Called from onResume, so it runs again each time the screen comes back; orderid is ""
        // when the intent had none, and mView must be attached because bindToLife is read from it.
        RetrofitHelper.getInstance().getServer().requestChangeOrder(orderid)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<BaseResult<ChangeOrderBean>>() {
                    @Override
                    public void accept(final BaseResult<ChangeOrderBean> beanBaseResult) throws Exception {
                        if (BaseResultUtils.isChecked(beanBaseResult)) {
                            mView.showChangeOrder(beanBaseResult);
                        } else {
                            BaseResultUtils.showErrMsg(beanBaseResult);

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // No toast for a request error; the form keeps whatever it last showed.
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    public void requestChangeOrderSubmit(String orderid, String CardType, String CardMsg, String Remarks) {
        // Arguments are passed through unchanged, since trimming is done in the activity.
        RetrofitHelper.getInstance().getServer().requestChangeOrderSubmit(orderid, CardType, CardMsg, Remarks)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<BaseResult<BaseMessageBean>>() {
                    @Override
                    public void accept(final BaseResult<BaseMessageBean> baseResult) throws Exception {
                        if (BaseResultUtils.isChecked(baseResult)) {
                            mView.showChangeOrderSubmit(baseResult);
                        } else {
                            BaseResultUtils.showErrMsg(baseResult);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed submit leaves the screen open and shows no message.
                        throwable.printStackTrace();
                    }
                });
    }
}
