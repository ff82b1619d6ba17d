/*
 * Performs the goods-detail screen's server requests for GoodsDetailContract. Every method builds
 * the same chain: a call on RetrofitHelper's server object, the RxSchedulers and mView.bindToLife
 * transformers, then a success consumer and an error consumer. A result that passes
 * BaseResultUtils.isChecked goes to the matching View method; one that fails only has its message
 * shown by BaseResultUtils.showErrMsg. A request error calls showErrMsg with null, except in
 * getShopcarNum, which ignores it. mView must be set before any method runs, because bindToLife is
 * called on it while the chain is built.
 */
package com.raltenia.cakell.ui.activity.goods.detail;

import com.raltenia.cakell.base.BasePresenter;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.AddressTipsBean;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.bean.GoodsDetailBean;
import com.raltenia.cakell.bean.ShopCarNumBean;
import com.raltenia.cakell.net.RetrofitHelper;
import com.raltenia.cakell.net.RxSchedulers;
import com.raltenia.cakell.util.BaseResultUtils;

import io.reactivex.functions.Consumer;

public class GoodsDetailPresenter extends BasePresenter<GoodsDetailContract.View> implements GoodsDetailContract.Presenter {
    @Override
    public void getData(String itemcode) {
        RetrofitHelper.getInstance()
                .getServer()
                .getGoodsdetaile(itemcode)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<BaseResult<GoodsDetailBean>>() {
                    @Override
                    public void accept(BaseResult<GoodsDetailBean> result) throws Exception {
                        // A rejected result stops here: setdata is skipped and, unlike the error
                        // path below, hideLoading is not called by this method.
                        if (BaseResultUtils.isChecked(result)){
                            mView.setdata(result);
                        }else {
                            BaseResultUtils.showErrMsg(result);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Reached on request failures and also when setdata throws, since RxJava 2
                        // hands an exception from the success consumer to this consumer. null is
                        // passed because no BaseResult exists on this path.
                        BaseResultUtils.showErrMsg(null);
                        // getData is the only method in this class that hides the loading state on
                        // error.
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void goodsCollect(String itemcode,String opr) {
        RetrofitHelper.getInstance()
                .getServer()
                .goodsDetailCollect(itemcode,opr)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        if (BaseResultUtils.isChecked(result)){
                            mView.setCollect(result);
                        }else {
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
    public void choiceAddress(String province, String city, String area, String value) {
        RetrofitHelper.getInstance()
                .getServer()
                .choiceAddress(province, city, area, value)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) throws Exception {
                        if (BaseResultUtils.isChecked(baseResult)){
                            mView.setchoiceAddress(baseResult);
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
    public void getAddressTips(String itemcode, String areacode) {
        RetrofitHelper.getInstance()
                .getServer()
                .getAddressTips(itemcode, areacode)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<BaseResult<AddressTipsBean>>() {
                    @Override
                    public void accept(BaseResult<AddressTipsBean> baseResult) throws Exception {
                        if (BaseResultUtils.isChecked(baseResult)){
                            mView.setAddressTips(baseResult);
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
    public void sendOrderInfo(String itemcode, String numStr) {
        RetrofitHelper.getInstance()
                .getServer()
                .sendorderInfo(itemcode, numStr)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<BaseResult<BaseMessageBean>>() {
                    @Override
                    public void accept(BaseResult<BaseMessageBean> baseResult) throws Exception {
                        if (BaseResultUtils.isChecked(baseResult)){
                            mView.setOrderInfo(baseResult);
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
    public void shopCarChange(String carCode, String sku, String goodsNum, String carNum) {
        RetrofitHelper.getInstance()
                .getServer()
                .shopCarChange(carCode, sku, goodsNum, carNum)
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
    public void getShopcarNum() {
        RetrofitHelper.getInstance()
                .getServer()
                .getShopCarNum()
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<BaseResult<ShopCarNumBean>>() {
                    @Override
                    public void accept(BaseResult<ShopCarNumBean> baseResult) throws Exception {
                        if (BaseResultUtils.isChecked(baseResult)){
                            mView.showShopcarNum(baseResult);
                        }else {
                            BaseResultUtils.showErrMsg(baseResult);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // The empty consumer still matters. Without an error consumer, RxJava 2 passes
                    // the error to RxJavaPlugins.onError, which by default crashes the app.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }
}
