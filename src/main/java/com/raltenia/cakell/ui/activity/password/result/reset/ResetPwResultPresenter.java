/*
 * Sends a username and password login request through the shared Retrofit server. A result that
 * passes the common isChecked test goes to the view. Otherwise, or on a thrown error, an error
 * message is shown through BaseResultUtils.
 */
package com.raltenia.cakell.ui.activity.password.result.reset;

import com.raltenia.cakell.base.BasePresenter;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.LoginBean;
import com.raltenia.cakell.net.RetrofitHelper;
import com.raltenia.cakell.net.RxSchedulers;
import com.raltenia.cakell.util.BaseResultUtils;
import com.raltenia.cakell.util.LogUtil;

import io.reactivex.functions.Consumer;

public class ResetPwResultPresenter extends BasePresenter<ResetPwResultContract.View> implements ResetPwResultContract.Presenter {
    @Override
    public void userNameLogin(String loginName, String pass) {
        LogUtil.e("login", "请求login");
        // Scheduling comes from RxSchedulers.applySchedulers, and mView.bindToLife() is read while
        // the chain is built, so the view must be attached before this is called.
        RetrofitHelper.getInstance().getServer()
                .usernameLogin(loginName, pass)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<BaseResult<LoginBean>>() {
                    @Override
                    public void accept(BaseResult<LoginBean> loginBeanBaseResult) throws Exception {
                        if (BaseResultUtils.isChecked(loginBeanBaseResult)) {
                            mView.showLoginStatus(loginBeanBaseResult);
                        } else {
                            BaseResultUtils.showErrMsg(loginBeanBaseResult);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error path passes null instead of a result object, and the view is
                        // not called.
                        BaseResultUtils.showErrMsg(null);
                    }
                });
    }
}
