/*
 * Shared view–presenter contract: a view supplies a lifecycle-bound stream transformer, and a
 * presenter is attached to, then detached from, one view.
 */
package com.raltenia.cakell.base;

import io.reactivex.ObservableTransformer;

/**
 * 基础契约：各页面的 XContract 继承它，使用其中的 BaseView 与 BasePresenter
 */
public interface BaseContract {

    interface BaseView {
        /**
         * 把请求绑定到页面生命周期，页面销毁后不再回调
         */
        <T> ObservableTransformer<T, T> bindToLife();
    }

    interface BasePresenter<T extends BaseView> {
        void attachView(T view);

        void detachView();
    }
}
