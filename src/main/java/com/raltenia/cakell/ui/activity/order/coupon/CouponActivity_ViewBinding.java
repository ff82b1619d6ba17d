// Generated code from Butter Knife. Do not modify!
package com.raltenia.cakell.ui.activity.order.coupon;

import android.view.View;
import android.widget.EditText;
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
import com.raltenia.cakell.widget.TextViewSFR;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Looks up ten views of CouponActivity. Three of them (back icon, head title, right text) forward
 * clicks to onViewClicked; the other seven are plain fields, including the two RecyclerViews and
 * the empty-data and has-data layouts. The three view fields keep the clickable views so unbind
 * can detach their listeners.
 */
public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  /**
   * A copy of the view also stored in target.ivBack, kept here because unbind nulls the activity's
   * fields before removing listeners.
   */
  private View view7f080176;

  private View view7f0803d4;

  private View view7f08047a;

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target) {
    // Uses the decor view as the root, so setContentView must have run first or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    // Saved for unbind, which nulls it to mark the binding as released.
    this.target = target;

    View view;
    // The described field and method appear in the IllegalStateException message if the view is
    // missing or has the wrong class.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f080176 = view;
    // The listener captures target, which is why the two-argument constructor declares it final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The head title is bound both as a field and as a click source, so a tap on the title also
    // reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_head, "field 'tvHead' and method 'onViewClicked'");
    target.tvHead = Utils.castView(view, R.id.tv_head, "field 'tvHead'", TextViewSFR.class);
    view7f0803d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextViewSFR.class);
    view7f08047a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on each lookup uses findRequiredViewAsType, which finds and casts in one step and
    // attaches no listener.
    target.rlCommonHead = Utils.findRequiredViewAsType(source, R.id.rl_common_head, "field 'rlCommonHead'", RelativeLayout.class);
    target.etExchangeId = Utils.findRequiredViewAsType(source, R.id.et_exchange_id, "field 'etExchangeId'", EditText.class);
    target.tvExchange = Utils.findRequiredViewAsType(source, R.id.tv_exchange, "field 'tvExchange'", TextViewSFR.class);
    target.recycleCoupon = Utils.findRequiredViewAsType(source, R.id.recycle_coupon, "field 'recycleCoupon'", RecyclerView.class);
    target.recycleCouponCanuse = Utils.findRequiredViewAsType(source, R.id.recycle_coupon_canuse, "field 'recycleCouponCanuse'", RecyclerView.class);
    target.layoutNullData = Utils.findRequiredViewAsType(source, R.id.layout_null_data, "field 'layoutNullData'", LinearLayout.class);
    target.linearHasData = Utils.findRequiredViewAsType(source, R.id.linear_has_data, "field 'linearHasData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponActivity target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views of a released layout. Any later
    // access to these fields sees null.
    target.ivBack = null;
    target.tvHead = null;
    target.tvRight = null;
    target.rlCommonHead = null;
    target.etExchangeId = null;
    target.tvExchange = null;
    target.recycleCoupon = null;
    target.recycleCouponCanuse = null;
    target.layoutNullData = null;
    target.linearHasData = null;

    // The listeners are detached in the order they were attached. Each view then stops referencing
    // a listener that captures the activity.
    view7f080176.setOnClickListener(null);
    view7f080176 = null;
    view7f0803d4.setOnClickListener(null);
    view7f0803d4 = null;
    view7f08047a.setOnClickListener(null);
    view7f08047a = null;
  }
}
