/*
 * Presenter for the splash screen; it adds nothing to BasePresenter.
 */
package com.raltenia.cakell.ui.activity.splash;

import com.raltenia.cakell.base.BasePresenter;

public class SplashPresenter extends BasePresenter<SplashContract.View> implements SplashContract.Presenter{
}
