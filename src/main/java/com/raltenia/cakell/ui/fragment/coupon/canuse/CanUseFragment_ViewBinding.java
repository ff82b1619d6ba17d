/*
 * Connects CanUseFragment to its inflated layout. The constructor looks up each bound view, stores
 * it in the fragment's fields and wires the two clickable views to onViewClicked. unbind reverses
 * this once. The clickable views are also kept here so unbind can detach their listeners.
 */
package com.raltenia.cakell.ui.fragment.coupon.canuse;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltenia.cakell.R;
import com.raltenia.cakell.widget.TextViewSFR;

public class CanUseFragment_ViewBinding implements Unbinder {
  /**
   * This is null after unbind, so a second unbind call fails on the check.
   */
  private CanUseFragment target;

  private View view7f0800e3;

  private View view7f0803c3;

  @UiThread
  public CanUseFragment_ViewBinding(final CanUseFragment target, View source) {
    this.target = target;

    View view;
    // A missing id throws, with the quoted field description in the message.
    view = Utils.findRequiredView(source, R.id.et_exchange_id, "field 'etExchangeId' and method 'onViewClicked'");
    target.etExchangeId = Utils.castView(view, R.id.et_exchange_id, "field 'etExchangeId'", EditText.class);
    view7f0800e3 = view;
    // The listener is debounced, so rapid repeat taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange' and method 'onViewClicked'");
    target.tvExchange = Utils.castView(view, R.id.tv_exchange, "field 'tvExchange'", TextViewSFR.class);
    view7f0803c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleCanuse = Utils.findRequiredViewAsType(source, R.id.recycle_canuse, "field 'recycleCanuse'", RecyclerView.class);
    target.layoutNullData = Utils.findRequiredViewAsType(source, R.id.layout_null_data, "field 'layoutNullData'", LinearLayout.class);
    target.layoutHasData = Utils.findRequiredViewAsType(source, R.id.linear_has_data, "field 'layoutHasData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CanUseFragment target = this.target;
    // This throws on a second call, so unbind must run exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etExchangeId = null;
    target.tvExchange = null;
    target.recycleCanuse = null;
    target.layoutNullData = null;
    target.layoutHasData = null;

    // Listeners are cleared before the references are dropped, so the views no longer hold the
    // fragment through their callbacks.
    view7f0800e3.setOnClickListener(null);
    view7f0800e3 = null;
    view7f0803c3.setOnClickListener(null);
    view7f0803c3 = null;
  }
}
