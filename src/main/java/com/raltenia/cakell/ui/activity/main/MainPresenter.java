/*
 * Fetches the cart count and the app version from RetrofitHelper's server and passes accepted
 * results to the view. Each request goes through RxSchedulers.applySchedulers and is tied to the
 * view's lifetime by bindToLife. A result that fails BaseResultUtils.isChecked goes to showErrMsg
 * instead of the view, and a thrown error ends in an empty handler, with no message and no retry.
 */
package com.raltenia.cakell.ui.activity.main;

import com.raltenia.cakell.base.BasePresenter;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.ShopCarNumBean;
import com.raltenia.cakell.bean.VersionBean;
import com.raltenia.cakell.net.RetrofitHelper;
import com.raltenia.cakell.net.RxSchedulers;
import com.raltenia.cakell.util.BaseResultUtils;

import io.reactivex.functions.Consumer;

public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {

    @Override
    public void getShopCarNum() {
        // mView is read while the chain is built, so the view must be attached before this call.
        RetrofitHelper.getInstance()
                .getServer()
                .getShopCarNum()
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<BaseResult<ShopCarNumBean>>() {
                    @Override
                    public void accept(BaseResult<ShopCarNumBean> baseResult) throws Exception {
                        if (BaseResultUtils.isChecked(baseResult)) {
                            mView.showShopCarNum(baseResult);
                        } else {
                            BaseResultUtils.showErrMsg(baseResult);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // An error calls nothing on the view, so the badge keeps its previous state.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    @Override
    public void getVersion() {
        RetrofitHelper.getInstance()
                .getServer()
                .getVersion()
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<BaseResult<VersionBean>>() {
                    @Override
                    public void accept(BaseResult<VersionBean> baseResult) throws Exception {
                        if (BaseResultUtils.isChecked(baseResult)) {
                            mView.showVersion(baseResult);
                        } else {
                            BaseResultUtils.showErrMsg(baseResult);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // On an error no update dialog appears and the version is not fetched again
                    // until the next call.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }
}
