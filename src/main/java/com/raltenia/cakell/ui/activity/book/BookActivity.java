package com.raltenia.cakell.ui.activity.book;

import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.raltenia.cakell.R;
import com.raltenia.cakell.base.BaseActivity;
import com.raltenia.cakell.bean.BookModel;
import com.raltenia.cakell.widget.FrameLayout4Loading;

/**
 * Book search demo (template screen, started from nowhere): searches on open and shows the reply
 * as text. mFrameLayout4Loading shows the loading / failure state while BookPresenter works.
 */
public class BookActivity extends BaseActivity<BookPresenter> implements BookContract.View {

    @BindView(R.id.tv_book)
    TextView mTvBook;
    @BindView(R.id.loading)
    FrameLayout4Loading mFrameLayout4Loading;

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_book;
    }

    @Override
    protected BookPresenter initPresenter() {
        return new BookPresenter();
    }

    @Override
    protected void initView() {
        mPresenter.getBook(mFrameLayout4Loading, "蛋糕", null, "0", "20");
    }

    @Override
    public void setBook(BookModel bookModel) {
        mTvBook.setText(new Gson().toJson(bookModel));
    }
}
