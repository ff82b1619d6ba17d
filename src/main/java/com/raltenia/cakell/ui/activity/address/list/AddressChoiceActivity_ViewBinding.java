// Generated code from Butter Knife. Do not modify!
package com.raltenia.cakell.ui.activity.address.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.raltenia.cakell.R;
import com.raltenia.cakell.widget.TextViewSFR;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Puts the views of AddressChoiceActivity's layout into its fields. Clicks on tvAddAddress,
 * tvAddAddressOrange and ivBack all go to one handler, onViewClicked, which receives the clicked
 * view and has to tell the three apart by id.
 */
public class AddressChoiceActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private AddressChoiceActivity target;

  /**
   * Kept only so unbind can take the listener off this view again. view7f080467 and view7f080176
   * serve the same purpose for the other two clickable views.
   */
  private View view7f080466;

  private View view7f080467;

  private View view7f080176;

  @UiThread
  public AddressChoiceActivity_ViewBinding(AddressChoiceActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressChoiceActivity_ViewBinding(final AddressChoiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is not in the layout, and the
    // message includes this description string. castView throws in the same way if the view is not
    // a TextViewSFR.
    view = Utils.findRequiredView(source, R.id.tv_add_address, "field 'tvAddAddress' and method 'onViewClicked'");
    target.tvAddAddress = Utils.castView(view, R.id.tv_add_address, "field 'tvAddAddress'", TextViewSFR.class);
    view7f080466 = view;
    // The debouncing listener drops a click that follows another too closely, so one burst of
    // clicks runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_address_orange, "field 'tvAddAddressOrange' and method 'onViewClicked'");
    target.tvAddAddressOrange = Utils.castView(view, R.id.tv_add_address_orange, "field 'tvAddAddressOrange'", TextViewSFR.class);
    view7f080467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutNull = Utils.findRequiredViewAsType(source, R.id.layout_null, "field 'layoutNull'", LinearLayout.class);
    target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f080176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextViewSFR.class);
    target.swipeRecycle = Utils.findRequiredViewAsType(source, R.id.swipe_recycle, "field 'swipeRecycle'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressChoiceActivity target = this.target;
    // Because target was nulled by the first call, a repeated unbind fails here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddAddress = null;
    target.tvAddAddressOrange = null;
    target.layoutNull = null;
    target.rlList = null;
    target.ivBack = null;
    target.tvHead = null;
    target.swipeRecycle = null;

    // The listeners hold target, so a view that outlived the activity would otherwise keep the
    // destroyed activity reachable.
    view7f080466.setOnClickListener(null);
    view7f080466 = null;
    view7f080467.setOnClickListener(null);
    view7f080467 = null;
    view7f080176.setOnClickListener(null);
    view7f080176 = null;
  }
}
