/*
 * Sends the web page's cart and order requests to the server and hands the results back to the
 * view. Each request runs through the app's scheduler transformer and the view's bindToLife
 * transformer. A result that passes BaseResultUtils.isChecked goes to the view, while a failing
 * result or a thrown error shows an error message instead.
 */
package com.raltenia.cakell.ui.activity.web;

import com.raltenia.cakell.base.BasePresenter;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.net.RetrofitHelper;
import com.raltenia.cakell.net.RxSchedulers;
import com.raltenia.cakell.util.BaseResultUtils;

import io.reactivex.functions.Consumer;

public class WebBasePresenter extends BasePresenter<WebBaseContract.View> implements WebBaseContract.Presenter {
    @Override
    public void addShopCar(String itemCode, String status, String quantity, String rItemCode) {
        // status, quantity and rItemCode go to shopCarChange unchanged; the web page passes "add"
        // and null.
        RetrofitHelper.getInstance().getServer().shopCarChange(itemCode,
                status,
                quantity,
                rItemCode)
                .compose(RxSchedulers.<BaseResult>applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) throws Exception {
                        if (BaseResultUtils.isChecked(baseResult)) {
                            mView.showAddShopCar(baseResult);
                        } else {
                            BaseResultUtils.showErrMsg(baseResult);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request has no result to read, so the error message is shown
                        // with null.
                        BaseResultUtils.showErrMsg(null);
                    }
                });

    }

    @Override
    public void sendOrderInfo(String itemCode, String quantity) {
        RetrofitHelper.getInstance().getServer().sendorderInfo(itemCode,
                quantity)
                .compose(RxSchedulers.<BaseResult<BaseMessageBean>>applySchedulers())
                .compose(mView.<BaseResult<BaseMessageBean>>bindToLife())
                .subscribe(new Consumer<BaseResult<BaseMessageBean>>() {
                    @Override
                    public void accept(BaseResult<BaseMessageBean> baseResult) throws Exception {
                        // isChecked only gates delivery; setOrderInfo then separates success,
                        // login required and other messages.
                        if (BaseResultUtils.isChecked(baseResult)) {
                            mView.setOrderInfo(baseResult);
                        } else {
                            BaseResultUtils.showErrMsg(baseResult);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        BaseResultUtils.showErrMsg(null);
                    }
                });
    }
}
