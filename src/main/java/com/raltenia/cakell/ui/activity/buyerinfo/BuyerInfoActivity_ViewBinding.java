// Generated code from Butter Knife. Do not modify!
package com.raltenia.cakell.ui.activity.buyerinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
 * Puts the views of BuyerInfoActivity's layout into its fields. Clicks on ivBack and tvCardSubmit
 * both go to onViewClicked, which gets the clicked view and must branch on its id.
 */
public class BuyerInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and that is what makes a second unbind throw.
   */
  private BuyerInfoActivity target;

  /**
   * Saved only so unbind can remove this view's listener. view7f080463 does the same for the
   * submit view.
   */
  private View view7f080176;

  private View view7f080463;

  @UiThread
  public BuyerInfoActivity_ViewBinding(BuyerInfoActivity target) {
    // Looks views up under the decor view, so it only works after the activity's content view has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyerInfoActivity_ViewBinding(final BuyerInfoActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, including this description, if iv_back is missing from the
    // layout. castView throws if it is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f080176 = view;
    // The debouncing listener suppresses a click that closely follows another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextViewSFR.class);
    // The two input fields are found and type-checked as EditText. Having no listener, they need
    // no saved reference.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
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
    BuyerInfoActivity target = this.target;
    // A repeated unbind throws here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvHead = null;
    target.etName = null;
    target.etPhone = null;
    target.tvCardSubmit = null;

    // The anonymous listeners hold target, so they are removed to keep the views from pinning the
    // activity.
    view7f080176.setOnClickListener(null);
    view7f080176 = null;
    view7f080463.setOnClickListener(null);
    view7f080463 = null;
  }
}
