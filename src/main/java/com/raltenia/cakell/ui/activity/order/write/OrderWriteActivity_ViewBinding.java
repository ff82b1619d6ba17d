// Generated code from Butter Knife. Do not modify!
package com.raltenia.cakell.ui.activity.order.write;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.raltenia.cakell.R;
import com.raltenia.cakell.widget.TextViewFM;
import com.raltenia.cakell.widget.TextViewSFB;
import com.raltenia.cakell.widget.TextViewSFR;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds thirty-three fields of OrderWriteActivity and attaches twelve click listeners, all of
 * which call one onViewClicked method. One of the twelve clickable views has no activity field and
 * is reached only through view7f0802c6. Since a single handler serves every clickable row, the
 * activity must branch on the view passed to it. unbind reverses both parts: it clears the
 * thirty-three fields, then detaches the twelve listeners.
 */
public class OrderWriteActivity_ViewBinding implements Unbinder {
  private OrderWriteActivity target;

  /**
   * The twelve view fields from here on mirror the twelve clickable views, one each, in attach
   * order. unbind needs them after the activity's fields have been set to null.
   */
  private View view7f080176;

  private View view7f0802c1;

  private View view7f0802cb;

  private View view7f0802ca;

  private View view7f0802c4;

  private View view7f0802e2;

  private View view7f0802d7;

  private View view7f0802db;

  private View view7f0802dc;

  private View view7f08042f;

  private View view7f0801d9;

  /**
   * The only clickable view with no matching target field. Without this reference, unbind could
   * not remove its listener.
   */
  private View view7f0802c6;

  @UiThread
  public OrderWriteActivity_ViewBinding(OrderWriteActivity target) {
    // Lookups run against the decor view, so the activity must have set its content view or the
    // first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderWriteActivity_ViewBinding(final OrderWriteActivity target, View source) {
    // Saved so unbind can reach the fields and can throw when the binding was already released.
    this.target = target;

    // view holds each clickable lookup in turn. The assignment to a binding field must follow each
    // lookup before the next one overwrites it.
    View view;
    // A missing id or a view of another class raises an IllegalStateException carrying this
    // description, which stops the binding partway through.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f080176 = view;
    // Each listener debounces, so a quick double tap on a row leads to one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The address row is clickable and reports to onViewClicked with itself as the argument.
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    view7f0802c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // recycleGoods and rlCoupon get no listener. Taps on rlCoupon are not routed by this binding,
    // unlike rlCouponList below.
    target.recycleGoods = Utils.findRequiredViewAsType(source, R.id.recycle_goods, "field 'recycleGoods'", RecyclerView.class);
    target.rlCoupon = Utils.findRequiredViewAsType(source, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
    // The field name rlDeliVery is used exactly as the activity declares it. Renaming it on either
    // side alone stops this class from compiling.
    view = Utils.findRequiredView(source, R.id.rl_delivery, "field 'rlDeliVery' and method 'onViewClicked'");
    target.rlDeliVery = Utils.castView(view, R.id.rl_delivery, "field 'rlDeliVery'", RelativeLayout.class);
    view7f0802cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_coupon_list, "field 'rlCouponList' and method 'onViewClicked'");
    target.rlCouponList = Utils.castView(view, R.id.rl_coupon_list, "field 'rlCouponList'", RelativeLayout.class);
    view7f0802ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_buyer_info, "field 'rlBuyerInfo' and method 'onViewClicked'");
    target.rlBuyerInfo = Utils.castView(view, R.id.rl_buyer_info, "field 'rlBuyerInfo'", RelativeLayout.class);
    view7f0802c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_remarks, "field 'rlRemarks' and method 'onViewClicked'");
    target.rlRemarks = Utils.castView(view, R.id.rl_remarks, "field 'rlRemarks'", RelativeLayout.class);
    view7f0802e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_invoice, "field 'rlInvoice' and method 'onViewClicked'");
    target.rlInvoice = Utils.castView(view, R.id.rl_invoice, "field 'rlInvoice'", RelativeLayout.class);
    view7f0802d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message_card, "field 'rlMessageCard' and method 'onViewClicked'");
    target.rlMessageCard = Utils.castView(view, R.id.rl_message_card, "field 'rlMessageCard'", RelativeLayout.class);
    view7f0802db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_more, "field 'rlMore' and method 'onViewClicked'");
    target.rlMore = Utils.castView(view, R.id.rl_more, "field 'rlMore'", RelativeLayout.class);
    view7f0802dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkbox is bound as a plain field with no listener attached here.
    target.cbFp = Utils.findRequiredViewAsType(source, R.id.cb_fp, "field 'cbFp'", CheckBox.class);
    // The lookup goes by R.id.tv_shopping while the activity field is tvOrderSubmit. It is that id
    // the layout has to contain.
    view = Utils.findRequiredView(source, R.id.tv_shopping, "field 'tvOrderSubmit' and method 'onViewClicked'");
    target.tvOrderSubmit = Utils.castView(view, R.id.tv_shopping, "field 'tvOrderSubmit'", TextViewSFB.class);
    view7f08042f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here the views are plain fields of mixed text classes. The price, coupon-value and
    // phone fields expect TextViewFM, and each cast throws if the layout holds a different class.
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextViewSFR.class);
    target.tvBuyerStatus = Utils.findRequiredViewAsType(source, R.id.tv_buyer_status, "field 'tvBuyerStatus'", TextViewSFR.class);
    target.tvDelivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'tvDelivery'", TextViewSFR.class);
    target.tvCouponStatus = Utils.findRequiredViewAsType(source, R.id.tv_coupon_status, "field 'tvCouponStatus'", TextViewSFR.class);
    target.tvRemarksStatus = Utils.findRequiredViewAsType(source, R.id.tv_remarks_status, "field 'tvRemarksStatus'", TextViewSFR.class);
    target.tvInvoiceStatus = Utils.findRequiredViewAsType(source, R.id.tv_invoice_status, "field 'tvInvoiceStatus'", TextViewSFR.class);
    target.linearShow = Utils.findRequiredViewAsType(source, R.id.linear_show, "field 'linearShow'", LinearLayout.class);
    target.down = Utils.findRequiredViewAsType(source, R.id.down, "field 'down'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextViewSFR.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextViewFM.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextViewSFR.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextViewSFR.class);
    target.linearAddress = Utils.findRequiredViewAsType(source, R.id.linear_address, "field 'linearAddress'", LinearLayout.class);
    // The empty-address layout is clickable, so it reaches onViewClicked alongside the filled
    // address row rlAddress.
    view = Utils.findRequiredView(source, R.id.linear_null_add, "field 'linearNullAdd' and method 'onViewClicked'");
    target.linearNullAdd = Utils.castView(view, R.id.linear_null_add, "field 'linearNullAdd'", LinearLayout.class);
    view7f0801d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextViewFM.class);
    target.tvHekaStatus = Utils.findRequiredViewAsType(source, R.id.tv_heka_status, "field 'tvHekaStatus'", TextViewSFR.class);
    target.tvCouponValue = Utils.findRequiredViewAsType(source, R.id.tv_coupon_value, "field 'tvCouponValue'", TextViewFM.class);
    target.tvFinalPrice = Utils.findRequiredViewAsType(source, R.id.tv_shopcar_amount, "field 'tvFinalPrice'", TextViewFM.class);
    target.tvCouponYx = Utils.findRequiredViewAsType(source, R.id.tv_coupon_yx, "field 'tvCouponYx'", TextViewSFR.class);
    target.tvTipsAddress = Utils.findRequiredViewAsType(source, R.id.tv_tips_address, "field 'tvTipsAddress'", TextViewSFB.class);
    // This lookup passes a literal int id instead of an R.id constant and binds no field, only a
    // listener. That is why the description names just the method, and why the id must still
    // resolve in the layout for binding to succeed.
    view = Utils.findRequiredView(source, 2131231430, "method 'onViewClicked'");
    view7f0802c6 = view;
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
    OrderWriteActivity target = this.target;
    // target is nulled straight after this check, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirty-three fields set in the constructor are cleared, so the activity holds no views
    // after unbind.
    target.ivBack = null;
    target.rlAddress = null;
    target.recycleGoods = null;
    target.rlCoupon = null;
    target.rlDeliVery = null;
    target.rlCouponList = null;
    target.rlBuyerInfo = null;
    target.rlRemarks = null;
    target.rlInvoice = null;
    target.rlMessageCard = null;
    target.rlMore = null;
    target.cbFp = null;
    target.tvOrderSubmit = null;
    target.tvHead = null;
    target.tvBuyerStatus = null;
    target.tvDelivery = null;
    target.tvCouponStatus = null;
    target.tvRemarksStatus = null;
    target.tvInvoiceStatus = null;
    target.linearShow = null;
    target.down = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvTag = null;
    target.linearAddress = null;
    target.linearNullAdd = null;
    target.tvTotalPrice = null;
    target.tvHekaStatus = null;
    target.tvCouponValue = null;
    target.tvFinalPrice = null;
    target.tvCouponYx = null;
    target.tvTipsAddress = null;

    // The twelve listeners are detached through the binding's own fields, in attach order. Each is
    // then nulled so the binding keeps no views either.
    view7f080176.setOnClickListener(null);
    view7f080176 = null;
    view7f0802c1.setOnClickListener(null);
    view7f0802c1 = null;
    view7f0802cb.setOnClickListener(null);
    view7f0802cb = null;
    view7f0802ca.setOnClickListener(null);
    view7f0802ca = null;
    view7f0802c4.setOnClickListener(null);
    view7f0802c4 = null;
    view7f0802e2.setOnClickListener(null);
    view7f0802e2 = null;
    view7f0802d7.setOnClickListener(null);
    view7f0802d7 = null;
    view7f0802db.setOnClickListener(null);
    view7f0802db = null;
    view7f0802dc.setOnClickListener(null);
    view7f0802dc = null;
    view7f08042f.setOnClickListener(null);
    view7f08042f = null;
    view7f0801d9.setOnClickListener(null);
    view7f0801d9 = null;
    view7f0802c6.setOnClickListener(null);
    view7f0802c6 = null;
  }
}
