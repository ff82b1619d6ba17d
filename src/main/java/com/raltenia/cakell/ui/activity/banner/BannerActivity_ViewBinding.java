/*
 * Finds the RecyclerView with id listView under a root view and stores it in BannerActivity's
 * mRvBanner field. unbind clears that field and the held target, so each binding can be unbound
 * only once.
 */
package com.raltenia.cakell.ui.activity.banner;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltenia.cakell.R;

public class BannerActivity_ViewBinding implements Unbinder {
  private BannerActivity target;

  @UiThread
  public BannerActivity_ViewBinding(BannerActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BannerActivity_ViewBinding(BannerActivity target, View source) {
    this.target = target;

    target.mRvBanner = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mRvBanner'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BannerActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRvBanner = null;
  }
}
