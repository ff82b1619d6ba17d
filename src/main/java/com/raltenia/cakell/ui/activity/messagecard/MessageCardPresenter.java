/*
 * Turns the two message-card actions into server requests through RetrofitHelper's shared server
 * object and hands checked results back to the view. Each request is scheduled by
 * RxSchedulers.applySchedulers and tied to the view's lifetime by bindToLife. A result that fails
 * BaseResultUtils.isChecked goes to BaseResultUtils.showErrMsg instead of the view.
 */
package com.raltenia.cakell.ui.activity.messagecard;

import com.raltenia.cakell.base.BasePresenter;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.bean.MessageCardBean;
import com.raltenia.cakell.net.RetrofitHelper;
import com.raltenia.cakell.net.RxSchedulers;
import com.raltenia.cakell.util.BaseResultUtils;

import io.reactivex.functions.Consumer;

public class MessageCardPresenter extends BasePresenter<MessageCardContract.View> implements MessageCardContract.Presenter {


    @Override
    public void getMessageCardData() {
        // bindToLife is taken from mView, so mView must already be attached when this request is
        // built.
        RetrofitHelper.getInstance().getServer().getMessageCard()
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<BaseResult<MessageCardBean>>() {
                    @Override
                    public void accept(final BaseResult<MessageCardBean> baseResult) throws Exception {
                        // Only results that pass isChecked reach showMessageCardData, which then
                        // makes its own dataStatus check.
                        if (BaseResultUtils.isChecked(baseResult)) {
                            mView.showMessageCardData(baseResult);
                        } else {
                            BaseResultUtils.showErrMsg(baseResult);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // The error consumer does nothing, so a failed request leaves the screen
                    // unchanged and shows no message.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        //接口出错信息
                    }
                });

    }

    @Override
    public void sendMessageCard(String CardMsg) {
        // Same chain as the load request; the text arrives already trimmed by the activity.
        RetrofitHelper.getInstance().getServer().sendMessageCard(CardMsg)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<BaseResult<BaseMessageBean>>() {
                    @Override
                    public void accept(final BaseResult<BaseMessageBean> beanBaseResult) throws Exception {
                        if (BaseResultUtils.isChecked(beanBaseResult)) {
                            // The view decides from dataStatus whether to close the screen or
                            // toast the returned message.
                            mView.showSetMessageCard(beanBaseResult);
                        } else {
                            BaseResultUtils.showErrMsg(beanBaseResult);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // A failed send shows nothing and leaves the screen open with the text still
                    // in the field.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        //接口出错信息
                    }
                });
    }
}
