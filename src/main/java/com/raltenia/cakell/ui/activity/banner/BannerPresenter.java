/*
 * Requests the banners of one floor from the server and gives the list to the view. The reply goes
 * through the project's scheduler transformer and the view's bindToLife transformer before it is
 * subscribed to. A reply that passes BaseResultUtils.isChecked reaches setBanner; any other reply
 * is passed to showErrMsg.
 */
package com.raltenia.cakell.ui.activity.banner;

import com.raltenia.cakell.base.BasePresenter;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.OtherProductModel;
import com.raltenia.cakell.net.RetrofitHelper;
import com.raltenia.cakell.net.RxSchedulers;
import com.raltenia.cakell.util.BaseResultUtils;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Loads the banners of one floor (ApiService.getBannerInfo) and hands them to the view.
 */
public class BannerPresenter extends BasePresenter<BannerContract.View> implements BannerContract.Presenter {
    @Override
    public void getBanner(String floor) {
        // The order matters: the scheduler transformer is applied first, then the view's lifecycle
        // binding, and only then the subscribe call.
        RetrofitHelper.getInstance().getServer()
                .getBannerInfo(floor)
                .compose(RxSchedulers.<BaseResult<List<OtherProductModel>>>applySchedulers())
                .compose(mView.<BaseResult<List<OtherProductModel>>>bindToLife())
                .subscribe(new Consumer<BaseResult<List<OtherProductModel>>>() {
                    @Override
                    public void accept(BaseResult<List<OtherProductModel>> result) throws Exception {
                        if (BaseResultUtils.isChecked(result)) {
                            // getData() can be null; setBanner treats that as an empty list.
                            mView.setBanner(result.getData());
                        } else {
                            BaseResultUtils.showErrMsg(result);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // A failed request ends here without any call to the view, so the list keeps
                    // what it showed before.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }
}
