/*
 * Binds CouponBaseFragment's fields to views in its layout and routes taps on the cancel button
 * and the exchange label to onViewClicked. unbind clears the fields and those two listeners, and
 * may run only once.
 */
package com.raltenia.cakell.ui.fragment.coupon.couponnew;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltenia.cakell.R;

public class CouponBaseFragment_ViewBinding implements Unbinder {
  private CouponBaseFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners. The other views need no
   * cleanup beyond clearing the fragment's fields.
   */
  private View view7f080399;

  private View view7f0803ac;

  @UiThread
  public CouponBaseFragment_ViewBinding(final CouponBaseFragment target, View source) {
    this.target = target;

    View view;
    // The list view comes from the same recycle_canuse id that CanUseFragment's binding uses.
    target.recycleCoupon = Utils.findRequiredViewAsType(source, R.id.recycle_canuse, "field 'recycleCoupon'", RecyclerView.class);
    // Each lookup throws if the layout lacks the id, naming the quoted field.
    view = Utils.findRequiredView(source, R.id.tv_cancle_use, "field 'tvCancleUse' and method 'onViewClicked'");
    target.tvCancleUse = Utils.castView(view, R.id.tv_cancle_use, "field 'tvCancleUse'", TextView.class);
    view7f080399 = view;
    // The listener is debounced, so a burst of taps makes one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coupon_exchange, "field 'tvCouponExchange' and method 'onViewClicked'");
    target.tvCouponExchange = Utils.castView(view, R.id.tv_coupon_exchange, "field 'tvCouponExchange'", TextView.class);
    view7f0803ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCouponExchange = Utils.findRequiredViewAsType(source, R.id.et_coupon_exchange, "field 'etCouponExchange'", EditText.class);
    target.rlDuiHuan = Utils.findRequiredViewAsType(source, R.id.rl_duihuan, "field 'rlDuiHuan'", LinearLayout.class);
    target.tvOrderTips = Utils.findRequiredViewAsType(source, R.id.tv_order_tips, "field 'tvOrderTips'", TextView.class);
  }

  @Override
  public void unbind() {
    CouponBaseFragment target = this.target;
    // A second unbind throws here, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleCoupon = null;
    target.tvCancleUse = null;
    target.tvCouponExchange = null;
    target.etCouponExchange = null;
    target.rlDuiHuan = null;
    target.tvOrderTips = null;

    // Detaching the listeners drops the references to the fragment that the inflated views hold.
    view7f080399.setOnClickListener(null);
    view7f080399 = null;
    view7f0803ac.setOnClickListener(null);
    view7f0803ac = null;
  }
}
