/*
 * Fetches the pending-review list for an order over Retrofit and passes the response to the view.
 * The request goes through RxSchedulers and then the view's bindToLife transformer. A result that
 * passes isChecked goes to showEvaluateList; any other result goes to BaseResultUtils.showErrMsg
 * and never reaches the view.
 */
package com.raltenia.cakell.ui.activity.goods.evaluate.list;

import com.raltenia.cakell.base.BasePresenter;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.EvaluateListBean;
import com.raltenia.cakell.net.RetrofitHelper;
import com.raltenia.cakell.net.RxSchedulers;
import com.raltenia.cakell.util.BaseResultUtils;

import io.reactivex.functions.Consumer;

public class EvaluateListPresenter extends BasePresenter<EvaluateListContract.View> implements EvaluateListContract.Presenter {
    @Override
    public void getEvaluateList(String orderId) {
        RetrofitHelper.getInstance().getServer()
                .getEvaluateList(orderId)
                .compose(RxSchedulers.applySchedulers())//线程切换
                .compose(mView.bindToLife())
                .subscribe(new Consumer<BaseResult<EvaluateListBean>>() {
                    @Override
                    public void accept(BaseResult<EvaluateListBean> beanBaseResult) throws Exception {

                        if (BaseResultUtils.isChecked(beanBaseResult)) {
                            mView.showEvaluateList(beanBaseResult);
                        } else {
                            BaseResultUtils.showErrMsg(beanBaseResult);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A thrown error is only printed: the view is not told, so it keeps
                        // whatever list it showed before.
                        throwable.printStackTrace();
                    }
                });
    }
}
