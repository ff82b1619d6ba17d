// Generated code from Butter Knife. Do not modify!
package com.raltenia.cakell.ui.activity.chocolatecard;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.raltenia.cakell.R;
import com.raltenia.cakell.widget.ClearEditText;
import com.raltenia.cakell.widget.TextViewSFB;
import com.raltenia.cakell.widget.TextViewSFR;
import com.zhy.view.flowlayout.TagFlowLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Puts ChocolatesCardActivity's back button, title, tag flow layout, detail input and submit view
 * into its fields. Clicks on the back and submit views go to onViewClicked, which receives the
 * clicked view and must check its id to know which one fired.
 */
public class ChocolatesCardActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind relies on that null check.
   */
  private ChocolatesCardActivity target;

  /**
   * The clicked views are kept here, and in view7f080463, only so their listeners can be detached
   * in unbind.
   */
  private View view7f080176;

  private View view7f080463;

  @UiThread
  public ChocolatesCardActivity_ViewBinding(ChocolatesCardActivity target) {
    // Searches the whole window through its decor view, which needs the content view already in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChocolatesCardActivity_ViewBinding(final ChocolatesCardActivity target, View source) {
    this.target = target;

    View view;
    // If iv_back is absent, or castView finds that it is not an ImageView, an
    // IllegalStateException is thrown whose message uses this description.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f080176 = view;
    // Repeated clicks in quick succession are debounced, so onViewClicked runs once for the burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextViewSFR.class);
    // The tag container must actually be a TagFlowLayout, or findRequiredViewAsType throws.
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'tagFlowLayout'", TagFlowLayout.class);
    // Bound as ClearEditText, so the layout has to use that widget class for ed_detail.
    target.edDetail = Utils.findRequiredViewAsType(source, R.id.ed_detail, "field 'edDetail'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_card_submit, "field 'tvCardSubmit' and method 'onViewClicked'");
    target.tvCardSubmit = Utils.castView(view, R.id.tv_card_submit, "field 'tvCardSubmit'", TextViewSFB.class);
    view7f080463 = view;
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
    ChocolatesCardActivity target = this.target;
    // Guards against unbinding twice; target was nulled by the earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvHead = null;
    target.tagFlowLayout = null;
    target.edDetail = null;
    target.tvCardSubmit = null;

    // Removing the listeners stops them from keeping the finished activity reachable through its
    // views.
    view7f080176.setOnClickListener(null);
    view7f080176 = null;
    view7f080463.setOnClickListener(null);
    view7f080463 = null;
  }
}
