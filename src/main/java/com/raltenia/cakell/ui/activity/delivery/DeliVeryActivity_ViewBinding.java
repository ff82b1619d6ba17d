// Generated code from Butter Knife. Do not modify!
package com.raltenia.cakell.ui.activity.delivery;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.raltenia.cakell.R;
import com.raltenia.cakell.widget.TextViewSFB;
import com.raltenia.cakell.widget.TextViewSFR;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Puts DeliVeryActivity's header, month navigation, date, two lists and submit view into its
 * fields. Five of these views send clicks to onViewClicked: ivBack, tvLastMouth, tvNextMouth,
 * tvNowDate and tvDeliVerySubmit. Each passes the clicked view, so the handler must branch on its
 * id.
 */
public class DeliVeryActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; that null value is what marks the bindings as already cleared.
   */
  private DeliVeryActivity target;

  /**
   * This field and the next four each hold one clicked view, kept only so unbind can remove its
   * listener.
   */
  private View view7f080176;

  private View view7f0804b0;

  private View view7f0804b1;

  private View view7f0804b2;

  private View view7f0804b5;

  @UiThread
  public DeliVeryActivity_ViewBinding(DeliVeryActivity target) {
    // Binds against the decor view, so the activity's content view must be set before this runs or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliVeryActivity_ViewBinding(final DeliVeryActivity target, View source) {
    this.target = target;

    View view;
    // Missing ids, or views of the wrong class, make findRequiredView or castView throw
    // IllegalStateException with this description in the message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f080176 = view;
    // The debouncing listener suppresses a click that closely follows any other debounced click,
    // so a fast double tap cannot run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextViewSFR.class);
    // tvLastMouth, tvNextMouth and tvNowDate all share the same handler as the back and submit
    // views. The activity decides what each one does from the view it is passed.
    view = Utils.findRequiredView(source, R.id.tv_last_mouth, "field 'tvLastMouth' and method 'onViewClicked'");
    target.tvLastMouth = Utils.castView(view, R.id.tv_last_mouth, "field 'tvLastMouth'", TextViewSFR.class);
    view7f0804b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_mouth, "field 'tvNextMouth' and method 'onViewClicked'");
    target.tvNextMouth = Utils.castView(view, R.id.tv_next_mouth, "field 'tvNextMouth'", TextViewSFR.class);
    view7f0804b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvNowDate is type-checked as TextViewSFB while the two month views are TextViewSFR, so the
    // layout must use those exact widget classes.
    view = Utils.findRequiredView(source, R.id.tv_now_date, "field 'tvNowDate' and method 'onViewClicked'");
    target.tvNowDate = Utils.castView(view, R.id.tv_now_date, "field 'tvNowDate'", TextViewSFB.class);
    view7f0804b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both lists are bound only by type. Their layout managers and adapters must be set by the
    // activity.
    target.recycleCalendar = Utils.findRequiredViewAsType(source, R.id.recycle_calendar, "field 'recycleCalendar'", RecyclerView.class);
    target.recycleTimeRange = Utils.findRequiredViewAsType(source, R.id.recycle_time_range, "field 'recycleTimeRange'", RecyclerView.class);
    // The field is named tvDeliVerySubmit and the id tv_delivery_submit; errors report the field
    // name from this description.
    view = Utils.findRequiredView(source, R.id.tv_delivery_submit, "field 'tvDeliVerySubmit' and method 'onViewClicked'");
    target.tvDeliVerySubmit = Utils.castView(view, R.id.tv_delivery_submit, "field 'tvDeliVerySubmit'", TextViewSFB.class);
    view7f0804b5 = view;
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
    DeliVeryActivity target = this.target;
    // A second unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvHead = null;
    target.tvLastMouth = null;
    target.tvNextMouth = null;
    target.tvNowDate = null;
    target.recycleCalendar = null;
    target.recycleTimeRange = null;
    target.tvDeliVerySubmit = null;

    // Every saved view has its listener removed. The listeners hold target, and leaving them on
    // would keep the activity reachable after it is gone.
    view7f080176.setOnClickListener(null);
    view7f080176 = null;
    view7f0804b0.setOnClickListener(null);
    view7f0804b0 = null;
    view7f0804b1.setOnClickListener(null);
    view7f0804b1 = null;
    view7f0804b2.setOnClickListener(null);
    view7f0804b2 = null;
    view7f0804b5.setOnClickListener(null);
    view7f0804b5 = null;
  }
}
