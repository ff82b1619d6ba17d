/*
 * Binds the order-detail screen's views to fields of OrderDetailActivity using ButterKnife, and
 * wires eleven of them to the activity's single onViewClicked(View) handler. The constructor looks
 * up each view by resource id under a root view and casts it to the field's widget type. For each
 * clickable view it also keeps the view in a private field, so its listener can be removed later.
 * unbind() reverses this: it nulls every activity field and clears each stored listener, and it
 * may run only once per binding. Binding has to happen after the layout is in place, because a
 * lookup of an absent view throws.
 */
package com.raltenia.cakell.ui.activity.order.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltenia.cakell.R;
import com.raltenia.cakell.widget.TextViewFM;
import com.raltenia.cakell.widget.TextViewSFB;
import com.raltenia.cakell.widget.TextViewSFR;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind() sets this to null, and that null is how a second
   * unbind call is detected.
   */
  private OrderDetailActivity target;

  /**
   * Each View field below holds one clickable view found in the constructor. It is kept only so
   * unbind() can detach its click listener, and nothing else in this class reads it.
   */
  private View view7f080176;

  private View view7f0803d4;

  private View view7f0802b1;

  private View view7f080118;

  private View view7f0803a9;

  private View view7f0803e3;

  private View view7f08010f;

  private View view7f080398;

  private View view7f080244;

  private View view7f080393;

  private View view7f08039d;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set; otherwise the first required lookup throws.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up every view under source. A view that is missing, or whose type does not match its
   * field, makes ButterKnife throw IllegalStateException, and the description string (such as
   * field 'ivBack') names that view in the message. Fields assigned before the failure stay set,
   * and the constructor never completes.
   */
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    // Stored first so unbind() can reach the activity; the listeners below capture the final
    // parameter, not this field.
    this.target = target;

    View view;
    // findRequiredView returns the raw View, and castView then checks it against ImageView. A
    // layout change to another widget type therefore fails here, at bind time, not at first use.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept for unbind(); only views with a click binding get such a field.
    view7f080176 = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread runs the
    // re-enable task posted by an earlier debounced click. The guard is shared by all such
    // listeners, so two quick taps on different buttons also yield one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven listeners call the same method and pass the clicked view, so the activity has
        // to tell the sources apart from that view.
        target.onViewClicked(p0);
      }
    });
    // tvHead is display-only; tv_multi_coupon has no field, only a click routed to onViewClicked.
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextViewSFR.class);
    // Only findRequiredView is used here, without castView, since no typed field receives this
    // view.
    view = Utils.findRequiredView(source, R.id.tv_multi_coupon, "method 'onViewClicked'");
    view7f0803d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookups use findRequiredViewAsType, which does the find and the cast in one step. The
    // layout must declare TextViewSFB, TextViewSFR and TextViewFM, or subclasses of them, exactly
    // where these fields expect them.
    target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_head_right, "field 'tvHeadRight'", TextViewSFB.class);
    target.rlCommonHead = Utils.findRequiredViewAsType(source, R.id.rl_common_head, "field 'rlCommonHead'", RelativeLayout.class);
    target.imgOrderTime = Utils.findRequiredViewAsType(source, R.id.img_order_time, "field 'imgOrderTime'", ImageView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.imgStatus, "field 'imgStatus'", ImageView.class);
    target.tvShowStatus = Utils.findRequiredViewAsType(source, R.id.tvShowStatus, "field 'tvShowStatus'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    // relativeToWuliu is both a field and a click source, so it takes the same two-step find and
    // cast as ivBack.
    view = Utils.findRequiredView(source, R.id.relativeToWuliu, "field 'relativeToWuliu' and method 'onViewClicked'");
    target.relativeToWuliu = Utils.castView(view, R.id.relativeToWuliu, "field 'relativeToWuliu'", RelativeLayout.class);
    view7f0802b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_pay, "field 'goPay' and method 'onViewClicked'");
    target.goPay = Utils.castView(view, R.id.go_pay, "field 'goPay'", TextViewSFB.class);
    view7f080118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the RecyclerView itself is bound; no adapter or layout manager is set here.
    target.recycleGoods = Utils.findRequiredViewAsType(source, R.id.recycle_goods, "field 'recycleGoods'", RecyclerView.class);
    target.orderToname = Utils.findRequiredViewAsType(source, R.id.order_toname, "field 'orderToname'", TextViewSFB.class);
    target.orderTomobile = Utils.findRequiredViewAsType(source, R.id.order_tomobile, "field 'orderTomobile'", TextViewFM.class);
    target.orderToaddress = Utils.findRequiredViewAsType(source, R.id.order_toaddress, "field 'orderToaddress'", TextViewSFR.class);
    target.orderTotime = Utils.findRequiredViewAsType(source, R.id.order_totime, "field 'orderTotime'", TextViewSFR.class);
    target.orderTowords = Utils.findRequiredViewAsType(source, R.id.order_towords, "field 'orderTowords'", TextViewSFR.class);
    target.orderLeaving = Utils.findRequiredViewAsType(source, R.id.order_leaving, "field 'orderLeaving'", TextViewSFR.class);
    target.linearLeaving = Utils.findRequiredViewAsType(source, R.id.linear_leaving, "field 'linearLeaving'", LinearLayout.class);
    target.linearTowords = Utils.findRequiredViewAsType(source, R.id.linear_towords, "field 'linearTowords'", LinearLayout.class);
    target.orderTorequest = Utils.findRequiredViewAsType(source, R.id.order_torequest, "field 'orderTorequest'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextViewSFB.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextViewSFR.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextViewSFR.class);
    view7f0803a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvKf, like tvCopy above, is bound both as a typed field and as a click source.
    view = Utils.findRequiredView(source, R.id.tv_kf, "field 'tvKf' and method 'onViewClicked'");
    target.tvKf = Utils.castView(view, R.id.tv_kf, "field 'tvKf'", TextViewSFR.class);
    view7f0803e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextViewSFR.class);
    target.orderPayWay = Utils.findRequiredViewAsType(source, R.id.order_pay_way, "field 'orderPayWay'", TextViewSFR.class);
    target.linearPayway = Utils.findRequiredViewAsType(source, R.id.linearPayway, "field 'linearPayway'", LinearLayout.class);
    target.orderPayTime = Utils.findRequiredViewAsType(source, R.id.order_pay_time, "field 'orderPayTime'", TextViewSFR.class);
    target.linearPayTime = Utils.findRequiredViewAsType(source, R.id.linearPayTime, "field 'linearPayTime'", LinearLayout.class);
    target.tvFp = Utils.findRequiredViewAsType(source, R.id.tv_fp, "field 'tvFp'", TextViewSFB.class);
    target.fpType = Utils.findRequiredViewAsType(source, R.id.fp_type, "field 'fpType'", TextViewSFR.class);
    target.imgFpVisiable = Utils.findRequiredViewAsType(source, R.id.img_fp_visiable, "field 'imgFpVisiable'", ImageView.class);
    // The LinearLayout fpVisiable is the click target; imgFpVisiable above is bound only as a
    // field, with no listener.
    view = Utils.findRequiredView(source, R.id.fp_visiable, "field 'fpVisiable' and method 'onViewClicked'");
    target.fpVisiable = Utils.castView(view, R.id.fp_visiable, "field 'fpVisiable'", LinearLayout.class);
    view7f08010f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fpHead = Utils.findRequiredViewAsType(source, R.id.fp_head, "field 'fpHead'", LinearLayout.class);
    target.orderInvoiceType = Utils.findRequiredViewAsType(source, R.id.order_invoice_type, "field 'orderInvoiceType'", TextView.class);
    target.orderInvoiceHead = Utils.findRequiredViewAsType(source, R.id.order_invoice_head, "field 'orderInvoiceHead'", TextView.class);
    target.orderInvoiceNum = Utils.findRequiredViewAsType(source, R.id.order_invoice_num, "field 'orderInvoiceNum'", TextView.class);
    target.orderInvoiceAddress = Utils.findRequiredViewAsType(source, R.id.order_invoice_address, "field 'orderInvoiceAddress'", TextView.class);
    target.linearFp = Utils.findRequiredViewAsType(source, R.id.linear_fp, "field 'linearFp'", LinearLayout.class);
    target.orderTvStatus = Utils.findRequiredViewAsType(source, R.id.order_tv_status, "field 'orderTvStatus'", TextView.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'orderPrice'", TextViewFM.class);
    target.orderCoupon = Utils.findRequiredViewAsType(source, R.id.order_coupon, "field 'orderCoupon'", TextViewFM.class);
    target.relativeCoupon = Utils.findRequiredViewAsType(source, R.id.relative_coupon, "field 'relativeCoupon'", RelativeLayout.class);
    target.tvneedPay = Utils.findRequiredViewAsType(source, R.id.tvneedPay, "field 'tvneedPay'", TextViewSFB.class);
    target.orderNeedPay = Utils.findRequiredViewAsType(source, R.id.order_need_pay, "field 'orderNeedPay'", TextViewFM.class);
    target.linearStatus = Utils.findRequiredViewAsType(source, R.id.linear_status, "field 'linearStatus'", LinearLayout.class);
    // The id strings and field names here must match the layout's ids exactly as written, or the
    // required lookup throws.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextViewSFR.class);
    view7f080398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_delete, "field 'orderDelete' and method 'onViewClicked'");
    target.orderDelete = Utils.castView(view, R.id.order_delete, "field 'orderDelete'", TextViewSFR.class);
    view7f080244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lrLiuyan and lrPayTime are fields with no listener, so unbind() nulls them but has nothing
    // to detach.
    target.lrLiuyan = Utils.findRequiredViewAsType(source, R.id.lr_liuyan, "field 'lrLiuyan'", LinearLayout.class);
    target.lrPayTime = Utils.findRequiredViewAsType(source, R.id.lr_pay_time, "field 'lrPayTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_buy_again, "field 'tvBuyAgain' and method 'onViewClicked'");
    target.tvBuyAgain = Utils.castView(view, R.id.tv_buy_again, "field 'tvBuyAgain'", TextView.class);
    view7f080393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last click binding; its view goes into the eleventh stored field, which unbind() clears
    // last.
    view = Utils.findRequiredView(source, R.id.tv_change_heka, "field 'tvChangeHeka' and method 'onViewClicked'");
    target.tvChangeHeka = Utils.castView(view, R.id.tv_change_heka, "field 'tvChangeHeka'", TextView.class);
    view7f08039d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called at most once per binding; a second call throws because target was already
   * cleared.
   */
  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else; this null is the only marker that unbind() has already run.
    this.target = null;

    // Nulling these fields stops the activity from holding the view hierarchy after unbinding. Any
    // later use of them in the activity gets null.
    target.ivBack = null;
    target.tvHead = null;
    target.tvHeadRight = null;
    target.rlCommonHead = null;
    target.imgOrderTime = null;
    target.orderStatus = null;
    target.imgStatus = null;
    target.tvShowStatus = null;
    target.imgRight = null;
    target.relativeToWuliu = null;
    target.goPay = null;
    target.recycleGoods = null;
    target.orderToname = null;
    target.orderTomobile = null;
    target.orderToaddress = null;
    target.orderTotime = null;
    target.orderTowords = null;
    target.orderLeaving = null;
    target.linearLeaving = null;
    target.linearTowords = null;
    target.orderTorequest = null;
    target.tvOrder = null;
    target.orderNum = null;
    target.tvCopy = null;
    target.tvKf = null;
    target.orderTime = null;
    target.orderPayWay = null;
    target.linearPayway = null;
    target.orderPayTime = null;
    target.linearPayTime = null;
    target.tvFp = null;
    target.fpType = null;
    target.imgFpVisiable = null;
    target.fpVisiable = null;
    target.fpHead = null;
    target.orderInvoiceType = null;
    target.orderInvoiceHead = null;
    target.orderInvoiceNum = null;
    target.orderInvoiceAddress = null;
    target.linearFp = null;
    target.orderTvStatus = null;
    target.orderPrice = null;
    target.orderCoupon = null;
    target.relativeCoupon = null;
    target.tvneedPay = null;
    target.orderNeedPay = null;
    target.linearStatus = null;
    target.tvCancle = null;
    target.orderDelete = null;
    target.lrLiuyan = null;
    target.lrPayTime = null;
    target.tvBuyAgain = null;
    target.tvChangeHeka = null;

    // Listeners are removed too, because each anonymous listener holds the activity through the
    // captured constructor parameter, and nulling this.target does not drop that reference. Each
    // stored view reference is then dropped.
    view7f080176.setOnClickListener(null);
    view7f080176 = null;
    view7f0803d4.setOnClickListener(null);
    view7f0803d4 = null;
    view7f0802b1.setOnClickListener(null);
    view7f0802b1 = null;
    view7f080118.setOnClickListener(null);
    view7f080118 = null;
    view7f0803a9.setOnClickListener(null);
    view7f0803a9 = null;
    view7f0803e3.setOnClickListener(null);
    view7f0803e3 = null;
    view7f08010f.setOnClickListener(null);
    view7f08010f = null;
    view7f080398.setOnClickListener(null);
    view7f080398 = null;
    view7f080244.setOnClickListener(null);
    view7f080244 = null;
    view7f080393.setOnClickListener(null);
    view7f080393 = null;
    view7f08039d.setOnClickListener(null);
    view7f08039d = null;
  }
}
