/*
 * Connects PayResultActivity's annotated fields and click method to real views. The constructor
 * finds each view by ID, casts it to the field's type and stores it. It also sends clicks on the
 * back arrow and header to onViewClicked. unbind reverses this once, clearing the fields and
 * removing the two listeners.
 */
package com.raltenia.cakell.ui.activity.pay.result;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltenia.cakell.R;
import com.raltenia.cakell.widget.TextViewSFB;
import com.raltenia.cakell.widget.TextViewSFR;

public class PayResultActivity_ViewBinding implements Unbinder {
  private PayResultActivity target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View ivBackView;

  private View tvHeadView;

  public PayResultActivity_ViewBinding(PayResultActivity target) {
    // Searches the window's decor view, so the activity's content must already be set or lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error ButterKnife raises when the
    // ID is absent.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops rapid repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_head, "field 'tvHead' and method 'onViewClicked'");
    target.tvHead = Utils.castView(view, R.id.tv_head, "field 'tvHead'", TextViewSFR.class);
    tvHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in one step.
    target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_head_right, "field 'tvHeadRight'", TextViewSFB.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextViewSFR.class);
    target.rlCommonHead = Utils.findRequiredViewAsType(source, R.id.rl_common_head, "field 'rlCommonHead'", RelativeLayout.class);
    target.ivPay = Utils.findRequiredViewAsType(source, R.id.iv_pay, "field 'ivPay'", ImageView.class);
    target.tvPayLeft = Utils.findRequiredViewAsType(source, R.id.tv_pay_left, "field 'tvPayLeft'", TextViewSFR.class);
    target.tvPayRight = Utils.findRequiredViewAsType(source, R.id.tv_pay_right, "field 'tvPayRight'", TextViewSFR.class);
    target.tvPayResult = Utils.findRequiredViewAsType(source, R.id.tv_pay_result, "field 'tvPayResult'", TextViewSFR.class);
  }

  @Override
  public void unbind() {
    PayResultActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvHead = null;
    target.tvHeadRight = null;
    target.tvRight = null;
    target.rlCommonHead = null;
    target.ivPay = null;
    target.tvPayLeft = null;
    target.tvPayRight = null;
    target.tvPayResult = null;

    // Removing listeners drops their references to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvHeadView.setOnClickListener(null);
    tvHeadView = null;
  }
}
