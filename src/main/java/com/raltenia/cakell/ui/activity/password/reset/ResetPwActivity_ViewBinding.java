/*
 * Connects ResetPwActivity's fields and click handler to the views in its layout, and releases
 * them again. The constructor looks up every view by id and stores it in the matching field of the
 * activity. It also gives the back, submit and recover-password views debouncing click listeners
 * that forward to onViewClicked. unbind undoes all of this and may be called only once per
 * binding.
 */
package com.raltenia.cakell.ui.activity.password.reset;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltenia.cakell.R;
import com.raltenia.cakell.widget.TextViewSFB;
import com.raltenia.cakell.widget.TextViewSFR;

public class ResetPwActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, and unbind uses this to detect a second call.
   */
  private ResetPwActivity target;

  /**
   * Kept apart from the activity's fields so that unbind can still remove their click listeners
   * after those fields are nulled.
   */
  private View viewIvBack;
  private View viewTvSubmit;
  private View viewTvRebackPw;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole window
   * content.
   */
  public ResetPwActivity_ViewBinding(ResetPwActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResetPwActivity_ViewBinding(final ResetPwActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the quoted text names the
    // field and the method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops a further click that arrives before the previous one has
    // been let through, so a double tap triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast in one step.
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextViewSFR.class);
    target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_head_right, "field 'tvHeadRight'", TextViewSFB.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextViewSFR.class);
    target.rlCommonHead = Utils.findRequiredViewAsType(source, R.id.rl_common_head, "field 'rlCommonHead'", RelativeLayout.class);
    target.etOld = Utils.findRequiredViewAsType(source, R.id.et_old, "field 'etOld'", EditText.class);
    target.ivOldClear = Utils.findRequiredViewAsType(source, R.id.iv_old_clear, "field 'ivOldClear'", ImageView.class);
    target.linearHas = Utils.findRequiredViewAsType(source, R.id.linear_has, "field 'linearHas'", LinearLayout.class);
    target.linearNo = Utils.findRequiredViewAsType(source, R.id.linear_no, "field 'linearNo'", LinearLayout.class);
    target.etNew = Utils.findRequiredViewAsType(source, R.id.et_new, "field 'etNew'", EditText.class);
    target.ivNewClear = Utils.findRequiredViewAsType(source, R.id.iv_new_clear, "field 'ivNewClear'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextViewSFB.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reback_pw, "field 'tvRebackPw' and method 'onViewClicked'");
    target.tvRebackPw = Utils.castView(view, R.id.tv_reback_pw, "field 'tvRebackPw'", TextViewSFR.class);
    viewTvRebackPw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearChange = Utils.findRequiredViewAsType(source, R.id.linear_change, "field 'linearChange'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ResetPwActivity target = this.target;
    // Clearing target first makes any second unbind call throw here instead of touching views that
    // are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvHead = null;
    target.tvHeadRight = null;
    target.tvRight = null;
    target.rlCommonHead = null;
    target.etOld = null;
    target.ivOldClear = null;
    target.linearHas = null;
    target.linearNo = null;
    target.etNew = null;
    target.ivNewClear = null;
    target.tvSubmit = null;
    target.tvRebackPw = null;
    target.linearChange = null;

    // The listeners are removed so that the views no longer hold the forwarding listeners, which
    // reference the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewTvRebackPw.setOnClickListener(null);
    viewTvRebackPw = null;
  }
}
