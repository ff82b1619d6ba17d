/*
 * Sends the brand list and cart-change requests through the shared Retrofit server. Each request
 * uses the project schedulers and the view's bindToLife, so results are tied to the view's
 * lifecycle. A response that passes BaseResultUtils.isChecked goes to the view. Any other response
 * goes to showErrMsg, and a thrown error goes there too, with null.
 */
package com.raltenia.cakell.ui.activity.goods.brand;

import com.raltenia.cakell.base.BasePresenter;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.bean.CakeListBean;
import com.raltenia.cakell.net.RetrofitHelper;
import com.raltenia.cakell.net.RxSchedulers;
import com.raltenia.cakell.util.BaseResultUtils;

import io.reactivex.functions.Consumer;

public class BrandGoodsListPresenter extends BasePresenter<BrandGoodsListContract.View> implements BrandGoodsListContract.Presenter {
    @Override
    public void getCakeList(String typeCode, String keyword, String orderBy, int pageIndex, int pageSize, String city, Boolean isRelateCity) {
        // The last two server arguments are "" and isRelateCity (a null flag is sent as false).
        RetrofitHelper.getInstance().getServer().getCakeList(typeCode, keyword, orderBy, pageIndex, pageSize, city, "", Boolean.TRUE.equals(isRelateCity))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<BaseResult<CakeListBean>>() {
                    @Override
                    public void accept(BaseResult<CakeListBean> beanBaseResult) throws Exception {
                        // The view then applies its own checkData test to the data status before
                        // using the result.
                        if (BaseResultUtils.isChecked(beanBaseResult)) {
                            mView.showCakeList(beanBaseResult);
                        } else {
                            BaseResultUtils.showErrMsg(beanBaseResult);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network and parsing errors carry no result, so showErrMsg gets null
                        // instead of a server message.
                        BaseResultUtils.showErrMsg(null);
                    }
                });
    }

    @Override
    public void shopCarChange(String ItemCode, String status, String quantity, String rItemCode) {
        // Same pipeline as getCakeList. The view then picks between the success toast, the login
        // screen and the error message.
        RetrofitHelper.getInstance().getServer().shopCarChange(ItemCode, status, quantity, rItemCode)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<BaseResult<BaseMessageBean>>() {
                    @Override
                    public void accept(BaseResult<BaseMessageBean> baseResult) throws Exception {
                        if (BaseResultUtils.isChecked(baseResult)) {
                            mView.setShopCarChange(baseResult);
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
