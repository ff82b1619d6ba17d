// Generated code from Butter Knife. Do not modify!
package com.raltenia.cakell.ui.activity.ramarks;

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
 * Holds the RemarksActivity whose view fields this binding filled in, and is null once unbind has
 * run.
 */
public class RemarksActivity_ViewBinding implements Unbinder {
  private RemarksActivity target;

  /**
   * Kept only so unbind can detach the click listener from the back icon; the other three
   * non-click fields need no such handle.
   */
  private View view7f080176;

  private View view7f080470;

  @UiThread
  public RemarksActivity_ViewBinding(RemarksActivity target) {
    // Searches under the window's decor view, so the activity must already have its content view
    // set or every required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemarksActivity_ViewBinding(final RemarksActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException carrying this description when R.id.iv_back
    // is absent from source; the text names the method too because the view is needed for the
    // click binding.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f080176 = view;
    // A debouncing listener drops a second tap that arrives before it re-enables itself on the
    // main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextViewSFR.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextViewSFR.class);
    // The submit text goes through the same onViewClicked as the back icon, which receives the
    // tapped view to tell the two apart.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextViewSFB.class);
    view7f080470 = view;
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
    RemarksActivity target = this.target;
    // target is cleared before anything else, so a second unbind call fails here instead of
    // running the teardown again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvHead = null;
    target.etRemarks = null;
    target.tvNumber = null;
    target.tvSubmit = null;

    // Removing the listener drops the anonymous class's captured reference to the activity.
    view7f080176.setOnClickListener(null);
    view7f080176 = null;
    view7f080470.setOnClickListener(null);
    view7f080470 = null;
  }
}
