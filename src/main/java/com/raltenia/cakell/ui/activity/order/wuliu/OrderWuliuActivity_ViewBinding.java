// Generated code from Butter Knife. Do not modify!
package com.raltenia.cakell.ui.activity.order.wuliu;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
 * Binds five views of OrderWuliuActivity, including its RecyclerView recycleWuliu, and routes
 * clicks on the back icon and the right header text to onViewClicked. The two view fields keep the
 * clickable views for unbind.
 */
public class OrderWuliuActivity_ViewBinding implements Unbinder {
  private OrderWuliuActivity target;

  private View view7f080176;

  private View view7f0803d5;

  @UiThread
  public OrderWuliuActivity_ViewBinding(OrderWuliuActivity target) {
    // The decor view is the search root, so binding must happen after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderWuliuActivity_ViewBinding(final OrderWuliuActivity target, View source) {
    this.target = target;

    View view;
    // A missing iv_back or one that is not an ImageView throws an IllegalStateException naming
    // this description.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f080176 = view;
    // The anonymous listener captures target and forwards the clicked view. This is why unbind
    // later clears it from the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvHead is a plain field here and gets no listener.
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextViewSFR.class);
    target.rlCommonHead = Utils.findRequiredViewAsType(source, R.id.rl_common_head, "field 'rlCommonHead'", RelativeLayout.class);
    // Both clickable views share onViewClicked, so the activity must check which view it was
    // given.
    view = Utils.findRequiredView(source, R.id.tv_head_right, "field 'tvHeadRight' and method 'onViewClicked'");
    target.tvHeadRight = Utils.castView(view, R.id.tv_head_right, "field 'tvHeadRight'", TextViewSFB.class);
    view7f0803d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list is bound without any adapter or listener; this binding only assigns the field.
    target.recycleWuliu = Utils.findRequiredViewAsType(source, R.id.recycleWuliu, "field 'recycleWuliu'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderWuliuActivity target = this.target;
    // Repeated unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvHead = null;
    target.rlCommonHead = null;
    target.tvHeadRight = null;
    target.recycleWuliu = null;

    // Removing the listeners breaks the view-to-activity reference held through each anonymous
    // listener.
    view7f080176.setOnClickListener(null);
    view7f080176 = null;
    view7f0803d5.setOnClickListener(null);
    view7f0803d5 = null;
  }
}
