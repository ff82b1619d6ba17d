/*
 * Binds the activity's pager, iv_in image and position bar by view ID, and routes iv_in clicks
 * through a debouncing listener to onViewClicked. unbind clears those fields and the listener, and
 * it may run only once.
 */
package com.raltenia.cakell.ui.activity.ystk;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltenia.cakell.R;
import com.raltenia.cakell.widget.PositionBar;

public class YSTKAgreeActivity_ViewBinding implements Unbinder {
  private YSTKAgreeActivity target;

  private View ivInView;

  @UiThread
  public YSTKAgreeActivity_ViewBinding(YSTKAgreeActivity target) {
    // Looks the views up under the window's decor view, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YSTKAgreeActivity_ViewBinding(final YSTKAgreeActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    // The required lookups throw when an ID is missing from the layout, rather than leaving the
    // field null.
    view = Utils.findRequiredView(source, R.id.iv_in, "field 'ivIn' and method 'onViewClicked'");
    target.ivIn = Utils.castView(view, R.id.iv_in, "field 'ivIn'", ImageView.class);
    // The view is kept so unbind can remove its click listener.
    ivInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.positionBar = Utils.findRequiredViewAsType(source, R.id.positionBar, "field 'positionBar'", PositionBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YSTKAgreeActivity target = this.target;
    // Clearing target first makes a second unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.ivIn = null;
    target.positionBar = null;

    ivInView.setOnClickListener(null);
    ivInView = null;
  }
}
