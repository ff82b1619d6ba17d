/*
 * Fetches goods details for an item code, runs the request through applySchedulers and the view's
 * bindToLife, and hands checked results to the view through setdata.
 */
package com.raltenia.cakell.ui.activity.test;

import com.raltenia.cakell.base.BasePresenter;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.GoodsDetailBean;
import com.raltenia.cakell.net.RetrofitHelper;
import com.raltenia.cakell.net.RxSchedulers;
import com.raltenia.cakell.util.BaseResultUtils;

import io.reactivex.functions.Consumer;

public class TestPresenter extends BasePresenter<TestContract.View> implements TestContract.Presenter {

    @Override
    public void getData(String itemCode) {
        RetrofitHelper.getInstance()
                .getServer()
                .getGoodsdetaile(itemCode)
                .compose(RxSchedulers.<BaseResult<GoodsDetailBean>>applySchedulers())
                .compose(mView.<BaseResult<GoodsDetailBean>>bindToLife())
                .subscribe(new Consumer<BaseResult<GoodsDetailBean>>() {
                    @Override
                    public void accept(BaseResult<GoodsDetailBean> baseResult) throws Exception {
                        // Only results passing isChecked reach setdata; any other result shows its
                        // error message and leaves the view untouched.
                        if (BaseResultUtils.isChecked(baseResult)) {
                            mView.setdata(baseResult);
                        } else {
                            BaseResultUtils.showErrMsg(baseResult);
                        }

                    }
                }, new Consumer<Throwable>() {
                    // Errors are caught here and shown as the error message; the view gets no call.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Null is passed because a failed stream produces no result object to take
                        // a message from.
                        BaseResultUtils.showErrMsg(null);
                    }
                });
    }
}
