/*
 * Implements the home tab's three server calls. Each method builds a request through
 * RetrofitHelper, applies applySchedulers and the view's bindToLife transformer, and subscribes
 * with a success callback and an error callback. A result that passes isChecked goes to the
 * matching View method; one that fails goes to showErrMsg. The methods share no state beyond
 * mView, which is read while each chain is built, so each call needs an attached view.
 */
package com.raltenia.cakell.ui.fragment.first;

import com.raltenia.cakell.base.BasePresenter;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.bean.HomeBean;
import com.raltenia.cakell.net.RetrofitHelper;
import com.raltenia.cakell.net.RxSchedulers;
import com.raltenia.cakell.util.BaseResultUtils;
import com.raltenia.cakell.util.LogUtil;

import io.reactivex.functions.Consumer;

public class FirstFragmentPresenter extends BasePresenter<FirstFragmentContract.View> implements FirstFragmentContract.Presenter {


    @Override
    public void getHomeData(String address, String addressCode) {
        // The address and addressCode strings go to getHomeData unchanged; nothing here checks
        // them for null or empty values.
        RetrofitHelper.getInstance().getServer().getHomeData(address, addressCode).compose(RxSchedulers.<BaseResult<HomeBean>>applySchedulers())
                .compose(mView.<BaseResult<HomeBean>>bindToLife())
                .subscribe(new Consumer<BaseResult<HomeBean>>() {
                    @Override
                    public void accept(BaseResult<HomeBean> baseResult) throws Exception {
                        if (BaseResultUtils.isChecked(baseResult)) {
                            mView.showHomeData(baseResult);
                        } else {
                            BaseResultUtils.showErrMsg(baseResult);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Home-data stream errors are only logged with a fixed tag and message, so
                        // the user sees no error and the throwable itself is not recorded.
                        LogUtil.e("fail", "fail");
                    }
                });
    }

    @Override
    public void shopCarChange(String itemCode, String imo, String qty, String makeDate) {
        // All four arguments, qty included, stay strings and are passed to the server call as they
        // are; nothing here parses or range-checks them.
        RetrofitHelper.getInstance().getServer().shopCarChange(itemCode, imo, qty, makeDate).compose(RxSchedulers.<BaseResult>applySchedulers())
                .compose(mView.<BaseResult>bindToLife())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) throws Exception {
                        if (BaseResultUtils.isChecked(baseResult)) {
                            mView.setShopCarChange(baseResult);
                        } else {
                            BaseResultUtils.showErrMsg(baseResult);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Unlike in getHomeData, a stream error here is reported through
                        // showErrMsg, but with a null result, so the message shown cannot come
                        // from a server response.
                        BaseResultUtils.showErrMsg(null);
                    }
                });
    }

    @Override
    public void setDefultCity(String province, String city,String district,String code) {
        // Although the method is named setDefultCity, it calls choiceAddress with province, city,
        // district and code in that order; a passing result reaches showDefalutCity with a
        // BaseMessageBean payload.
        RetrofitHelper.getInstance().getServer().choiceAddress(province, city,  district,code).compose(RxSchedulers.<BaseResult<BaseMessageBean>>applySchedulers())
                .compose(mView.<BaseResult<BaseMessageBean>>bindToLife())
                .subscribe(new Consumer<BaseResult<BaseMessageBean>>() {
                    @Override
                    public void accept(BaseResult<BaseMessageBean> baseResult) throws Exception {
                        if (BaseResultUtils.isChecked(baseResult)) {
                            mView.showDefalutCity(baseResult);
                        } else {
                            BaseResultUtils.showErrMsg(baseResult);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Handles failures in the same way as shopCarChange: showErrMsg receives
                        // null because there is no result.
                        BaseResultUtils.showErrMsg(null);
                    }
                });
    }
}
