// Generated code from Butter Knife. Do not modify!
package com.raltenia.cakell.ui.activity.goods.evaluate.read;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.raltenia.cakell.R;
import com.raltenia.cakell.widget.TextViewSFB;
import com.raltenia.cakell.widget.TextViewSFR;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the evaluation-detail screen: it finds the header, order number, content, detail, remarks
 * and reply-date views in a root view and stores them in the activity. Clicks on the back icon and
 * on the header title both go to the activity's onViewClicked, which has to tell them apart by
 * view id. unbind clears every stored view and then detaches the two click listeners; it may run
 * only once.
 */
public class EvaluateReadActivity_ViewBinding implements Unbinder {
  private EvaluateReadActivity target;

  private View view7f080176;

  /**
   * Holds the header title so its listener can be removed in unbind after target.tvHead is nulled.
   */
  private View view7f0803d4;

  @UiThread
  public EvaluateReadActivity_ViewBinding(EvaluateReadActivity target) {
    // Searching from the decor view requires setContentView to have run; any id absent from the
    // layout makes construction throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateReadActivity_ViewBinding(final EvaluateReadActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f080176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Here the title takes clicks, and tvHeadRight below is only looked up, unlike the list screen
    // where the right-hand text is clickable.
    view = Utils.findRequiredView(source, R.id.tv_head, "field 'tvHead' and method 'onViewClicked'");
    target.tvHead = Utils.castView(view, R.id.tv_head, "field 'tvHead'", TextViewSFR.class);
    view7f0803d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a listener use findRequiredViewAsType, because only views with a listener have
    // to keep their raw View for unbind.
    target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_head_right, "field 'tvHeadRight'", TextViewSFB.class);
    target.rlCommonHead = Utils.findRequiredViewAsType(source, R.id.rl_common_head, "field 'rlCommonHead'", RelativeLayout.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextViewSFR.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    target.tvReplyDate = Utils.findRequiredViewAsType(source, R.id.tv_reply_date, "field 'tvReplyDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateReadActivity target = this.target;
    // The null check on target makes a second unbind throw instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvHead = null;
    target.tvHeadRight = null;
    target.rlCommonHead = null;
    target.tvOrderId = null;
    target.tvContent = null;
    target.tvDetail = null;
    target.tvRemarks = null;
    target.tvReplyDate = null;

    view7f080176.setOnClickListener(null);
    view7f080176 = null;
    view7f0803d4.setOnClickListener(null);
    view7f0803d4 = null;
  }
}
