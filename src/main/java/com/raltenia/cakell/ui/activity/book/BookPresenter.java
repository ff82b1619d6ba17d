/*
 * Fetches a BookModel from the server's getBooks call and hands it to the view's setBook, moving
 * the caller's FrameLayout4Loading through its states along the way.
 */
package com.raltenia.cakell.ui.activity.book;

import com.raltenia.cakell.base.BasePresenter;
import com.raltenia.cakell.bean.BookModel;
import com.raltenia.cakell.net.RetrofitHelper;
import com.raltenia.cakell.net.RxSchedulers;
import com.raltenia.cakell.widget.FrameLayout4Loading;

import io.reactivex.functions.Consumer;

/**
 * 加载网络数据，期间用FrameLayout4Loading显示加载状态
 */

public class BookPresenter extends BasePresenter<BookContract.View> implements BookContract.Presenter {
    @Override
    public void getBook(final FrameLayout4Loading frameLayout4Loading, String q, String tag, String start, String count) {
        // The loading view is shown before the request starts, and each of the two callbacks hides
        // it again.
        frameLayout4Loading.showLoadingView();
        RetrofitHelper.getInstance().getServer()
                .getBooks(q,tag,start,count)
                .compose(RxSchedulers.<BookModel>applySchedulers())
                .compose(mView.<BookModel>bindToLife())
                .subscribe(new Consumer<BookModel>() {
                    @Override
                    public void accept(BookModel bookModel) throws Exception {
                        frameLayout4Loading.hideLoadingView();
                        // setBook is reached only on success; the view is never told about a
                        // failure.
                        mView.setBook(bookModel);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        frameLayout4Loading.hideLoadingView();
                        // On failure the loading view gives way to its default exception view
                        // instead of book data.
                        frameLayout4Loading.showDefaultExceptionView();
                    }
                });
    }
}
