/*
 * Sends the three change-password requests and routes their answers to the view. Each method
 * subscribes with a result consumer that forwards to the matching view callback only when
 * BaseResultUtils.isChecked passes, and otherwise calls showErrMsg. All transport errors go to
 * onRequestError, which only prints the stack trace, so the view gets no callback for them. The
 * view sets the order: getPwHava first, setNewPw on submit, and LoginOut after a successful
 * change.
 */
package com.raltenia.cakell.ui.activity.password.reset;

import com.raltenia.cakell.base.BasePresenter;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.bean.ResetPwHaveBean;
import com.raltenia.cakell.bean.ResetPwResultBean;
import com.raltenia.cakell.net.RetrofitHelper;
import com.raltenia.cakell.net.RxSchedulers;
import com.raltenia.cakell.util.BaseResultUtils;

import io.reactivex.functions.Consumer;

public class ResetPwPresenter extends BasePresenter<ResetPwContract.View> implements ResetPwContract.Presenter {

    @Override
    public void getPwHava() {
        // Asks whether the old password is needed, and the view uses the answer to pick its input
        // layout.
        RetrofitHelper.getInstance().getServer().getPwHave().compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<BaseResult<ResetPwHaveBean>>() {
                    @Override
                    public void accept(BaseResult<ResetPwHaveBean> beanBaseResult) throws Exception {
                        if (BaseResultUtils.isChecked(beanBaseResult)) {
                            mView.showPwHava(beanBaseResult);
                        } else {
                            BaseResultUtils.showErrMsg(beanBaseResult);
                        }
                    }
                }, onRequestError());
    }

    @Override
    public void setNewPw(String oldPassword, String newPassword) {
        // The passwords go out as given, because the activity has already trimmed them and checked
        // that they are not blank.
        RetrofitHelper.getInstance().getServer().setNewPw(oldPassword, newPassword)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<BaseResult<ResetPwResultBean>>() {
                    @Override
                    public void accept(BaseResult<ResetPwResultBean> beanBaseResult) throws Exception {
                        if (BaseResultUtils.isChecked(beanBaseResult)) {
                            mView.showNewPw(beanBaseResult);
                        } else {
                            BaseResultUtils.showErrMsg(beanBaseResult);
                        }
                    }
                }, onRequestError());
    }

    @Override
    public void LoginOut() {
        RetrofitHelper.getInstance().getServer().LoginOut().compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<BaseResult<BaseMessageBean>>() {
                    @Override
                    public void accept(BaseResult<BaseMessageBean> beanBaseResult) throws Exception {
                        if (BaseResultUtils.isChecked(beanBaseResult)) {
                            mView.showLoginOut(beanBaseResult);
                        } else {
                            BaseResultUtils.showErrMsg(beanBaseResult);
                        }
                    }
                }, onRequestError());
    }

    /**
     * Builds a new consumer on each call. All three requests share this behavior, so changing it
     * changes error handling for every request in this class.
     */
    private Consumer<Throwable> onRequestError() {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        };
    }
}
