/*
 * Pairs the reset-result screen with its presenter: the presenter's userNameLogin request reports
 * back through the view's showLoginStatus.
 */
package com.raltenia.cakell.ui.activity.password.result.reset;

import com.raltenia.cakell.base.BaseContract;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.LoginBean;

public interface ResetPwResultContract extends BaseContract {
    interface View extends BaseContract.BaseView {
        void showLoginStatus(BaseResult<LoginBean> loginBeanBaseResult);

    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * Takes the login account first and the password second.
         */
        void userNameLogin(String loginNumber, String loginPw);

    }
}
