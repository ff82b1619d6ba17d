/*
 * Sends cake-list, cake-search, cart-change and default-address requests to the server and hands
 * each checked response to the list view. Every method builds the same chain: the server call is
 * composed with RxSchedulers.applySchedulers() and the view's bindToLife(), then subscribed with a
 * result consumer and an error consumer. The result consumer passes the response to a view method
 * only when BaseResultUtils.isChecked accepts it, and otherwise lets BaseResultUtils.showErrMsg
 * report it. The error consumer calls showErrMsg with null because there is no response. mView is
 * dereferenced while the chain is built, so the view must be attached before any of these methods
 * runs.
 */
package com.raltenia.cakell.ui.activity.goods.list;

import com.raltenia.cakell.base.BasePresenter;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.bean.CakeListBean;
import com.raltenia.cakell.net.RetrofitHelper;
import com.raltenia.cakell.net.RxSchedulers;
import com.raltenia.cakell.util.BaseResultUtils;

import io.reactivex.functions.Consumer;

public class GoodsListPresenter extends BasePresenter<GoodsListContract.View> implements GoodsListContract.Presenter {
    @Override
    public void getCakeList(String typeCode, String keyword, String orderBy, int pageIndex, int pageSize, String city,String areaCode,Boolean isRelateCity) {
        RetrofitHelper.getInstance().getServer().getCakeList(typeCode, keyword, orderBy, pageIndex, pageSize, city, areaCode,isRelateCity)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<BaseResult<CakeListBean>>() {
                    @Override
                    public void accept(BaseResult<CakeListBean> beanBaseResult) throws Exception {
                        // A response that fails the check never reaches showCakeList; the whole
                        // BaseResult goes to showErrMsg instead.
                        if (BaseResultUtils.isChecked(beanBaseResult)) {
                            mView.showCakeList(beanBaseResult);
                        } else {
                            BaseResultUtils.showErrMsg(beanBaseResult);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Network and parsing errors get no showCakeList: the error is shown and the
                    // view's loading spinner is hidden.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        BaseResultUtils.showErrMsg(null);
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void getCakeSearchList(String typeCode, String keyword, String orderBy, int pageIndex, int pageSize, String areaCode) {
        RetrofitHelper.getInstance().getServer().getCakeSearchList(typeCode, keyword, orderBy, pageIndex, pageSize, areaCode)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<BaseResult<CakeListBean>>() {
                    @Override
                    public void accept(BaseResult<CakeListBean> beanBaseResult) throws Exception {
                        if (BaseResultUtils.isChecked(beanBaseResult)) {
                            mView.showCakeList(beanBaseResult);
                        } else {
                            BaseResultUtils.showErrMsg(beanBaseResult);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        BaseResultUtils.showErrMsg(null);
                    }
                });
    }

    @Override
    public void shopCarChange(String itemCode, String status, String quantity,String rItemCode) {
        RetrofitHelper.getInstance().getServer().shopCarChange(itemCode,status,quantity,rItemCode)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<BaseResult<BaseMessageBean>>() {
                    @Override
                    public void accept(BaseResult<BaseMessageBean> baseResult) throws Exception {
                        if (BaseResultUtils.isChecked(baseResult)){
                            mView.setShopCarChange(baseResult);
                        }else {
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

    @Override
    public void setDefultCity(String province, String city, String area, String areaCode) {
        RetrofitHelper.getInstance().getServer().choiceAddress(province,city,area,areaCode)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<BaseResult<BaseMessageBean>>() {
                    @Override
                    public void accept(BaseResult<BaseMessageBean> baseResult) throws Exception {
                        if (BaseResultUtils.isChecked(baseResult)){
                            mView.showDefalutCity(baseResult);
                        }else {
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
