// Generated code from Butter Knife. Do not modify!
package com.raltenia.cakell.ui.activity.coupon.couponold;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.google.android.material.tabs.TabLayout;
import com.raltenia.cakell.R;
import com.raltenia.cakell.widget.TextViewSFB;
import com.raltenia.cakell.widget.TextViewSFR;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Puts MyCouponActivity's title, tab layout, view pager, right-hand header view and back button
 * into its fields. Clicks on tvHeadRight and ivBack both reach onViewClicked, which receives the
 * clicked view and must distinguish the two by id.
 */
public class MyCouponActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses it to reject a second call.
   */
  private MyCouponActivity target;

  /**
   * Held only for unbind, which must remove the listener from the tv_head_right view. view7f080176
   * does the same for the back button.
   */
  private View view7f0803d5;

  private View view7f080176;

  @UiThread
  public MyCouponActivity_ViewBinding(MyCouponActivity target) {
    // The decor view is the lookup root, so every required id must already be in the window's
    // inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCouponActivity_ViewBinding(final MyCouponActivity target, View source) {
    this.target = target;

    View view;
    // The non-clickable views are bound first and need no saved view, since unbind only clears
    // their fields.
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextViewSFR.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    // Throws IllegalStateException if tv_head_right is missing or is not a TextViewSFB; the
    // message carries this description.
    view = Utils.findRequiredView(source, R.id.tv_head_right, "field 'tvHeadRight' and method 'onViewClicked'");
    target.tvHeadRight = Utils.castView(view, R.id.tv_head_right, "field 'tvHeadRight'", TextViewSFB.class);
    view7f0803d5 = view;
    // The debouncing wrapper drops a click that comes right after another, so one burst calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f080176 = view;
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
    MyCouponActivity target = this.target;
    // A repeated unbind throws here rather than dereferencing the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHead = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tvHeadRight = null;
    target.ivBack = null;

    // The listeners hold target; detaching them keeps a surviving view from holding on to the
    // destroyed activity.
    view7f0803d5.setOnClickListener(null);
    view7f0803d5 = null;
    view7f080176.setOnClickListener(null);
    view7f080176 = null;
  }
}
