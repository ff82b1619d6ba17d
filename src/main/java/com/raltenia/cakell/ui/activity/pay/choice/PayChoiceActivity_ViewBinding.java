/*
 * Binds the payment screen's views into PayChoiceActivity fields by id, and routes clicks on the
 * back, WeChat and Alipay views to onViewClicked. unbind reverses this once, clearing the fields
 * and the three click listeners.
 */
package com.raltenia.cakell.ui.activity.pay.choice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltenia.cakell.R;
import com.raltenia.cakell.widget.TextViewFM;
import com.raltenia.cakell.widget.TextViewSFR;

public class PayChoiceActivity_ViewBinding implements Unbinder {
  private PayChoiceActivity target;

  private View ivBackView;
  private View payWechatView;
  private View payAliView;

  public PayChoiceActivity_ViewBinding(PayChoiceActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view, so the
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PayChoiceActivity_ViewBinding(final PayChoiceActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are also kept in their own fields so unbind can remove their listeners
    // later. findRequiredView fails with the given description if the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores a click that arrives before the previous click's re-enable
    // runs on the main thread, so a quick double tap does not start two payment requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are only looked up and cast to their declared type.
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextViewSFR.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextViewSFR.class);
    target.linearOrder = Utils.findRequiredViewAsType(source, R.id.linear_order, "field 'linearOrder'", LinearLayout.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextViewFM.class);
    target.linearPrice = Utils.findRequiredViewAsType(source, R.id.linear_price, "field 'linearPrice'", LinearLayout.class);
    target.iconWechat = Utils.findRequiredViewAsType(source, R.id.icon_wechat, "field 'iconWechat'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pay_wechat, "field 'payWechat' and method 'onViewClicked'");
    target.payWechat = Utils.castView(view, R.id.pay_wechat, "field 'payWechat'", LinearLayout.class);
    payWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iconAli = Utils.findRequiredViewAsType(source, R.id.icon_ali, "field 'iconAli'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pay_ali, "field 'payAli' and method 'onViewClicked'");
    target.payAli = Utils.castView(view, R.id.pay_ali, "field 'payAli'", LinearLayout.class);
    payAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayChoiceActivity target = this.target;
    // A second unbind throws, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvHead = null;
    target.tvOrderId = null;
    target.linearOrder = null;
    target.tvOrderAmount = null;
    target.linearPrice = null;
    target.iconWechat = null;
    target.payWechat = null;
    target.iconAli = null;
    target.payAli = null;

    // Listeners are detached so these views no longer reach the activity through the anonymous
    // callbacks.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    payWechatView.setOnClickListener(null);
    payWechatView = null;
    payAliView.setOnClickListener(null);
    payAliView = null;
  }
}
