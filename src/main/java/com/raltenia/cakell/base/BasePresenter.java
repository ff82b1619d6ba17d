/*
 * Keeps the view in mView from attachView until detachView sets it to null; subclasses read mView,
 * which is null after teardown.
 */
package com.raltenia.cakell.base;

/**
 * 所有 Presenter 的基类，持有页面 mView
 */
public abstract class BasePresenter<T extends BaseContract.BaseView> implements BaseContract.BasePresenter<T> {
    protected T mView;

    @Override
    public void attachView(T view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }
}
