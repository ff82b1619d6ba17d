/*
 * Finds the TextView with id tv_book and the FrameLayout4Loading with id loading under a root view
 * and stores them in BookActivity's fields. unbind sets both to null again.
 */
package com.raltenia.cakell.ui.activity.book;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltenia.cakell.R;
import com.raltenia.cakell.widget.FrameLayout4Loading;

public class BookActivity_ViewBinding implements Unbinder {
  private BookActivity target;

  @UiThread
  public BookActivity_ViewBinding(BookActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookActivity_ViewBinding(BookActivity target, View source) {
    this.target = target;

    target.mTvBook = Utils.findRequiredViewAsType(source, R.id.tv_book, "field 'mTvBook'", TextView.class);
    target.mFrameLayout4Loading =
        Utils.findRequiredViewAsType(source, R.id.loading, "field 'mFrameLayout4Loading'", FrameLayout4Loading.class);
  }

  @Override
  public void unbind() {
    BookActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTvBook = null;
    target.mFrameLayout4Loading = null;
  }
}
