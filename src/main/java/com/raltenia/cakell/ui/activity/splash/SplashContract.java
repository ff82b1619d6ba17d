/*
 * Splash screen contract; neither presenter nor view adds methods to the base contract.
 */
package com.raltenia.cakell.ui.activity.splash;

import com.raltenia.cakell.base.BaseContract;

public interface SplashContract extends BaseContract {

    interface Presenter extends BasePresenter<View> {
    }

    interface View extends BaseView {

    }
}
