/*
 * Contract for the settings screen: the presenter issues the logout request and the view receives
 * its result through showLoginOut.
 */
package com.raltenia.cakell.ui.activity.setting;

import com.raltenia.cakell.base.BaseContract;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseMessageBean;

public interface SettingContract extends BaseContract {

    interface Presenter extends BasePresenter<View> {

        void LoginOut();
    }


    interface View extends BaseView {

        void showLoginOut(BaseResult<BaseMessageBean> data);
    }
}
