/*
 * Sends the logout request for the settings screen and forwards only results that pass
 * BaseResultUtils.isChecked to the view; other results go to showErrMsg.
 */
package com.raltenia.cakell.ui.activity.setting;

import com.raltenia.cakell.base.BasePresenter;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.net.RetrofitHelper;
import com.raltenia.cakell.net.RxSchedulers;
import com.raltenia.cakell.util.BaseResultUtils;

import io.reactivex.functions.Consumer;

public class SettingPresenter extends BasePresenter<SettingContract.View> implements SettingContract.Presenter {
    @Override
    public void LoginOut() {
        // The request is composed with applySchedulers and tied to the view through bindToLife
        // before subscribing. A failed request is consumed by the error consumer.
        RetrofitHelper.getInstance()
                .getServer()
                .LoginOut()
                .compose(RxSchedulers.<BaseResult<BaseMessageBean>>applySchedulers())
                .compose(mView.<BaseResult<BaseMessageBean>>bindToLife())
                .subscribe(new Consumer<BaseResult<BaseMessageBean>>() {
                    @Override
                    public void accept(BaseResult<BaseMessageBean> beanBaseResult) throws Exception {
                        // A result that fails isChecked never reaches showLoginOut, so the view
                        // keeps its current state and the user only sees the error message.
                        if (BaseResultUtils.isChecked(beanBaseResult)) {
                            mView.showLoginOut(beanBaseResult);
                        } else {
                            BaseResultUtils.showErrMsg(beanBaseResult);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A network or stream error is only printed; no message is shown and the
                        // view is not called, so the settings screen simply stays open.
                        throwable.printStackTrace();
                    }
                });
    }
}
