/*
 * Loads and saves the user's remarks through the shared Retrofit server, and both requests follow
 * the same pipeline. Each call applies the project's schedulers, binds the stream to the view
 * through bindToLife, and forwards the result to the view only when BaseResultUtils.isChecked
 * accepts it. Otherwise, or when the stream throws, BaseResultUtils.showErrMsg reports the failure
 * instead.
 */
package com.raltenia.cakell.ui.activity.ramarks;

import com.raltenia.cakell.base.BasePresenter;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.bean.RemarksBean;
import com.raltenia.cakell.net.RetrofitHelper;
import com.raltenia.cakell.net.RxSchedulers;
import com.raltenia.cakell.util.BaseResultUtils;

import io.reactivex.functions.Consumer;

public class RemarksPresenter extends BasePresenter<RemarksContract.View> implements RemarksContract.Presenter {
    @Override
    public void getRemarks() {
        RetrofitHelper.getInstance().getServer()
                .getRemarks()
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<BaseResult<RemarksBean>>() {
                    @Override
                    public void accept(BaseResult<RemarksBean> beanBaseResult) throws Exception {
                        // Results that fail isChecked never reach the view. showRemarks then
                        // checks the data status a second time before using the data.
                        if (BaseResultUtils.isChecked(beanBaseResult)) {
                            mView.showRemarks(beanBaseResult);
                        } else {
                            BaseResultUtils.showErrMsg(beanBaseResult);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An error carries no result, so null is passed and the throwable itself
                        // is not used.
                        BaseResultUtils.showErrMsg(null);
                    }
                });
    }

    @Override
    public void sendRemaks(String remarks) {
        // Sends the string exactly as given, because the activity has already trimmed it.
        RetrofitHelper.getInstance().getServer()
                .sendRemarks(remarks)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<BaseResult<BaseMessageBean>>() {
                    @Override
                    public void accept(BaseResult<BaseMessageBean> remarksBeanBaseResult) throws Exception {
                        // The view still inspects the data status on its own. It closes on success
                        // and toasts the server message otherwise.
                        if (BaseResultUtils.isChecked(remarksBeanBaseResult)) {
                            mView.showSendRemarks(remarksBeanBaseResult);
                        } else {
                            BaseResultUtils.showErrMsg(remarksBeanBaseResult);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request reports an error through showErrMsg(null). The view is
                        // not called, so the screen stays open.
                        BaseResultUtils.showErrMsg(null);
                    }
                });
    }
}
