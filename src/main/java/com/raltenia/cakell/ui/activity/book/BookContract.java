/*
 * Pairs a view that receives one BookModel with a presenter that fetches it by query, tag, start
 * and count strings, and passes in the FrameLayout4Loading that shows its progress.
 */
package com.raltenia.cakell.ui.activity.book;

import com.raltenia.cakell.base.BaseContract;
import com.raltenia.cakell.bean.BookModel;
import com.raltenia.cakell.widget.FrameLayout4Loading;

public interface BookContract {
    interface View extends BaseContract.BaseView {

        /**
         * 获取书籍列表
         */
        void setBook(BookModel bookModel);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        /**
         * 获取书籍列表
         */
        void getBook(FrameLayout4Loading frameLayout4Loading, String q, String tag, String start, String count);
    }

}
