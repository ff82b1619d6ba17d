/*
 * Declares the change-password contract: three presenter requests, each paired with the view
 * callback that its presenter code calls with the result.
 */
package com.raltenia.cakell.ui.activity.password.reset;

import com.raltenia.cakell.base.BaseContract;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.bean.ResetPwHaveBean;
import com.raltenia.cakell.bean.ResetPwResultBean;

public interface ResetPwContract extends BaseContract {

    interface Presenter extends BasePresenter<View> {
        void getPwHava();

        /**
         * The activity passes the old field's trimmed text even when that field is hidden.
         */
        void setNewPw(String oldPassword, String newPassword);

        void LoginOut();
    }

    interface View extends BaseView {
        void showPwHava(BaseResult<ResetPwHaveBean> beanBaseResult);
        void showNewPw(BaseResult<ResetPwResultBean> beanBaseResult);
        void showLoginOut(BaseResult<BaseMessageBean> beanBaseResult);
    }
}
