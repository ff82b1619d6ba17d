// Generated code from Butter Knife. Do not modify!
package com.raltenia.cakell.ui.activity.splash;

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
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds SplashActivity's pager, position bar and entry icon, wiring only the icon to
 * onViewClicked.
 */
public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  /**
   * Handle for the entry icon, the only clickable view, kept so unbind can clear its listener.
   */
  private View view7f08057b;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Views are found under the decor view, so the content view has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // The pager and position bar are only looked up and cast; a missing or wrongly typed view
    // throws an IllegalStateException.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.positionBar = Utils.findRequiredViewAsType(source, R.id.positionBar, "field 'positionBar'", PositionBar.class);
    view = Utils.findRequiredView(source, R.id.iv_in, "field 'ivIn' and method 'onViewClicked'");
    target.ivIn = Utils.castView(view, R.id.iv_in, "field 'ivIn'", ImageView.class);
    view7f08057b = view;
    // The debounced listener forwards at most one tap until it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws, as target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.positionBar = null;
    target.ivIn = null;

    // Clearing the listener breaks the icon's hold on the activity.
    view7f08057b.setOnClickListener(null);
    view7f08057b = null;
  }
}
