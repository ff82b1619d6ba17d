// Generated code from Butter Knife. Do not modify!
package com.raltenia.cakell.ui.activity.coupon.couponnew;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.google.android.material.tabs.TabLayout;
import com.raltenia.cakell.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Puts CouponNewActivity's back button, title, tab layout and view pager into its fields. Only the
 * back button gets a click listener, and it forwards the clicked view to onViewClicked.
 */
public class CouponNewActivity_ViewBinding implements Unbinder {
  private CouponNewActivity target;

  /**
   * The one saved clickable view, kept so unbind can take its listener off.
   */
  private View view7f080176;

  @UiThread
  public CouponNewActivity_ViewBinding(CouponNewActivity target) {
    // Resolves views from the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponNewActivity_ViewBinding(final CouponNewActivity target, View source) {
    this.target = target;

    View view;
    // The activity field is named back although the id is iv_back. The description string uses the
    // field name, so errors report 'back'.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.iv_back, "field 'back'", ImageView.class);
    view7f080176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // title is bound as a plain TextView, so any TextView subclass in the layout passes the type
    // check.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'title'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    // tabLayout and viewPager are only bound here; connecting them to each other is left to the
    // activity.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponNewActivity target = this.target;
    // Throws if unbind has already run, because target is null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.tabLayout = null;
    target.viewPager = null;

    // The listener holds target, so it is cleared to avoid keeping the activity alive through the
    // view.
    view7f080176.setOnClickListener(null);
    view7f080176 = null;
  }
}
