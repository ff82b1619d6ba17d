/*
 * Fetches the launch ad from the server. A result that passes BaseResultUtils.isChecked goes to
 * the view; otherwise its error message is shown.
 */
package com.raltenia.cakell.ui.activity.welcome;

import com.raltenia.cakell.base.BasePresenter;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.LaunchAdBean;
import com.raltenia.cakell.net.RetrofitHelper;
import com.raltenia.cakell.net.RxSchedulers;
import com.raltenia.cakell.util.BaseResultUtils;

import io.reactivex.functions.Consumer;

public class WelComePresenter extends BasePresenter<WelComeContract.View> implements WelComeContract.Presenter {
    @Override
    public void getLaunchAD() {
        RetrofitHelper.getInstance().getServer().getLaunchAd()
                .compose(RxSchedulers.<BaseResult<LaunchAdBean>>applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<BaseResult<LaunchAdBean>>() {
                    @Override
                    public void accept(BaseResult<LaunchAdBean> beanBaseResult) throws Exception {
                        if (BaseResultUtils.isChecked(beanBaseResult)) {
                            mView.showLaunchAd(beanBaseResult);
                        } else {
                            BaseResultUtils.showErrMsg(beanBaseResult);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // A failed request shows nothing and never calls the view, so the welcome
                    // screen's countdown alone closes it.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }
}
