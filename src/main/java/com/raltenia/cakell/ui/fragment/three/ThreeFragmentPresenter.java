/*
 * Sends the cart screen's server requests and passes successful results back to the view. Each
 * method makes one Retrofit call, applies RxSchedulers.applySchedulers and the view's bindToLife
 * transformer, then subscribes with two consumers. When BaseResultUtils.isChecked accepts the
 * result, it goes to the matching View callback. Otherwise it goes to showErrMsg, and a thrown
 * error calls showErrMsg(null). The view decides what happens next, which in the fragment usually
 * means calling getShopCarList again.
 */
package com.raltenia.cakell.ui.fragment.three;

import com.raltenia.cakell.UserConfig;
import com.raltenia.cakell.base.BasePresenter;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.bean.ShopCarListBean;
import com.raltenia.cakell.net.RetrofitHelper;
import com.raltenia.cakell.net.RxSchedulers;
import com.raltenia.cakell.util.BaseResultUtils;
import com.raltenia.cakell.util.LogUtil;

import io.reactivex.functions.Consumer;

/**
 * 购物车的p层
 */
public class ThreeFragmentPresenter extends BasePresenter<ThreeFragmentContract.View> implements ThreeFragmentContract.Presenter {

    @Override
    public void getShopCarList() {
        LogUtil.e("cccccccc", "getShopCarList");
        // The cart is requested for the area code held in UserConfig.
        RetrofitHelper.getInstance().getServer().
                getShopCarList(UserConfig.getInstantce().getMyAreaCode()).
                compose(RxSchedulers.<BaseResult<ShopCarListBean>>applySchedulers())
                .compose(mView.<BaseResult<ShopCarListBean>>bindToLife())
                .subscribe(new Consumer<BaseResult<ShopCarListBean>>() {
                    @Override
                    public void accept(BaseResult<ShopCarListBean> result) throws Exception {
                        // A null result produces neither a view callback nor an error message.
                        if (result != null) {
                            if (BaseResultUtils.isChecked(result)) {
                                ((ThreeFragmentContract.View) mView).setShopCarList(result);
                            } else {
                                BaseResultUtils.showErrMsg(result);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Network failures show the error message, and the view gets no callback for them.
                    @Override
                    public void accept(Throwable t) throws Exception {
                        BaseResultUtils.showErrMsg(null);
                    }
                });
    }

    @Override
    public void shopCarChange(String itemCode, String status, String quantity, String rItemCode) {
        // The fragment sends "delete" and "replace" statuses, plus whatever statuses the adapter
        // reports. rItemCode is the row being replaced for "replace" and null for a delete.
        RetrofitHelper.getInstance().getServer().shopCarChange(itemCode, status, quantity, rItemCode).compose(RxSchedulers.<BaseResult>applySchedulers())
                .compose(mView.<BaseResult>bindToLife())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        if (BaseResultUtils.isChecked(result)) {
                            ((ThreeFragmentContract.View) mView).setShopCarChange(result);
                        } else {
                            BaseResultUtils.showErrMsg(result);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) throws Exception {
                        BaseResultUtils.showErrMsg(null);
                    }
                });
    }

    @Override
    public void shopCarCheck(String itemCode, Boolean selecte) {
        // Sends one row's selection flag; the view reloads the list after a checked reply.
        RetrofitHelper.getInstance().getServer().shopCarCheck(itemCode, selecte).
                compose(RxSchedulers.<BaseResult>applySchedulers())
                .compose(mView.<BaseResult>bindToLife())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        if (BaseResultUtils.isChecked(result)) {
                            ((ThreeFragmentContract.View) mView).setShopCarCheck(result);
                        } else {
                            BaseResultUtils.showErrMsg(result);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) throws Exception {
                        BaseResultUtils.showErrMsg(null);
                    }
                });
    }

    @Override
    public void goBuy() {
        // The view decides between order writing, login and a message from the data status.
        RetrofitHelper.getInstance().getServer().shopcarGoBuy().compose(RxSchedulers.<BaseResult<BaseMessageBean>>applySchedulers())
                .compose(mView.<BaseResult<BaseMessageBean>>bindToLife()).subscribe(new Consumer<BaseResult<BaseMessageBean>>() {
            @Override
            public void accept(BaseResult<BaseMessageBean> result) throws Exception {
                if (BaseResultUtils.isChecked(result)) {
                    ((ThreeFragmentContract.View) mView).showGoBuy(result);
                } else {
                    BaseResultUtils.showErrMsg(result);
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
    public void setDefultCity(String provice, String city, String county, String cityCode) {
        // Sends the chosen province, city, county and city code. A checked reply goes to
        // showDefalutCity, which does nothing in the fragment shown.
        RetrofitHelper.getInstance().getServer().choiceAddress
                (provice, city, county, cityCode).compose(RxSchedulers.<BaseResult<BaseMessageBean>>applySchedulers())
                .compose(mView.<BaseResult<BaseMessageBean>>bindToLife()).
                subscribe(new Consumer<BaseResult<BaseMessageBean>>() {
                    @Override
                    public void accept(BaseResult<BaseMessageBean> result) throws Exception {
                        if (BaseResultUtils.isChecked(result)) {
                            ((ThreeFragmentContract.View) mView).showDefalutCity(result);
                        } else {
                            BaseResultUtils.showErrMsg(result);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) throws Exception {
                        BaseResultUtils.showErrMsg(null);
                    }
                });
    }
}
