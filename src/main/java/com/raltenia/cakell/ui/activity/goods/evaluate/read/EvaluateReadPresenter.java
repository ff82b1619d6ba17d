/*
 * Loads one review from the server for an order id and item code, and passes only results that
 * pass the check to the view.
 */
package com.raltenia.cakell.ui.activity.goods.evaluate.read;

import com.raltenia.cakell.base.BasePresenter;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.EvaluateReadBean;
import com.raltenia.cakell.net.RetrofitHelper;
import com.raltenia.cakell.net.RxSchedulers;
import com.raltenia.cakell.util.BaseResultUtils;

import io.reactivex.functions.Consumer;

public class EvaluateReadPresenter extends BasePresenter<EvaluateReadContract.View> implements EvaluateReadContract.Presenter {
    @Override
    public void getEvaluate(String orderId, String itemCode) {
        // applySchedulers sets the threads the request runs on, and bindToLife ties the
        // subscription to the view's lifecycle. mView is dereferenced here, so a view must already
        // be attached.
        RetrofitHelper.getInstance().getServer().readEvaluate(orderId, itemCode)
                .compose(RxSchedulers.<BaseResult<EvaluateReadBean>>applySchedulers())
                .compose(mView.<BaseResult<EvaluateReadBean>>bindToLife())
                .subscribe(new Consumer<BaseResult<EvaluateReadBean>>() {
                    @Override
                    public void accept(BaseResult<EvaluateReadBean> evaluateResult) throws Exception {
                        // A result that fails isChecked goes to showErrMsg and never reaches the
                        // view, so showEvaluate only receives checked results.
                        if (BaseResultUtils.isChecked(evaluateResult)) {
                            mView.showEvaluate(evaluateResult);
                        } else {
                            BaseResultUtils.showErrMsg(evaluateResult);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network and parsing errors are only printed. The view gets no callback
                        // and keeps whatever it shows.
                        throwable.printStackTrace();
                    }
                });

    }
}
