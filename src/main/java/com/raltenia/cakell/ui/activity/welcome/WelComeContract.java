/*
 * Declares the launch-ad request made by the welcome presenter and the view callback that receives
 * its result.
 */
package com.raltenia.cakell.ui.activity.welcome;

import com.raltenia.cakell.base.BaseContract;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.LaunchAdBean;

public interface WelComeContract extends BaseContract {
    interface View extends BaseView {
        void showLaunchAd(BaseResult<LaunchAdBean> result);
    }

    interface Presenter extends BasePresenter<View> {
        void getLaunchAD();
    }
}
