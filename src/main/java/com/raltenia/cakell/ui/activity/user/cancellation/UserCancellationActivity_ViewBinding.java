/*
 * Connects UserCancellationActivity's @BindView fields and its onViewClicked handler to views
 * found under a root view, and unbind undoes both. Views with no click handler are looked up and
 * cast in one call. Each of the six clickable views is looked up, cast, kept in its own view7f
 * field and given a DebouncingOnClickListener that forwards to onViewClicked. unbind nulls the
 * target's fields and then uses those kept references to remove the listeners. Every lookup is
 * required, so a layout missing any of these ids makes the constructor throw.
 */
package com.raltenia.cakell.ui.activity.user.cancellation;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltenia.cakell.R;
import com.raltenia.cakell.widget.EditTextWithScrollView;
import com.raltenia.cakell.widget.TextViewSFR;

/**
 * One instance per bound activity; target stays set until unbind.
 */
public class UserCancellationActivity_ViewBinding implements Unbinder {
  /**
   * A null target marks the bindings as already released, and unbind rejects that state.
   */
  private UserCancellationActivity target;

  /**
   * Keeps the back button so unbind can clear its listener; the other five view7f fields do the
   * same for their buttons.
   */
  private View view7f080176;

  private View view7f080434;

  private View view7f080436;

  private View view7f0803c8;

  private View view7f080438;

  private View view7f080439;

  public UserCancellationActivity_ViewBinding(UserCancellationActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public UserCancellationActivity_ViewBinding(final UserCancellationActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the thrown error if the id is missing or has the wrong
    // type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f080176 = view;
    // The debouncing listener drops a rapid repeat tap before forwarding, so a quick double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Non-clickable fields need no kept view reference because there is no listener to remove.
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextViewSFR.class);
    target.llStpe1 = Utils.findRequiredViewAsType(source, R.id.ll_step1, "field 'llStpe1'", LinearLayout.class);
    target.llStpe2 = Utils.findRequiredViewAsType(source, R.id.ll_step2, "field 'llStpe2'", LinearLayout.class);
    target.llStpe3 = Utils.findRequiredViewAsType(source, R.id.ll_step3, "field 'llStpe3'", LinearLayout.class);
    target.llStpe4 = Utils.findRequiredViewAsType(source, R.id.ll_step4, "field 'llStpe4'", LinearLayout.class);
    target.cbStep1Check = Utils.findRequiredViewAsType(source, R.id.cb_step1_check, "field 'cbStep1Check'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_step1_submit, "field 'tvStep1Submit' and method 'onViewClicked'");
    target.tvStep1Submit = Utils.castView(view, R.id.tv_step1_submit, "field 'tvStep1Submit'", TextView.class);
    view7f080434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_step2_mobile, "field 'tvStep2Mobile' and method 'onViewClicked'");
    target.tvStep2Mobile = Utils.castView(view, R.id.tv_step2_mobile, "field 'tvStep2Mobile'", TextView.class);
    view7f080436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStep3Content = Utils.findRequiredViewAsType(source, R.id.tv_step3_content, "field 'tvStep3Content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_yzm, "field 'tvGetYZM' and method 'onViewClicked'");
    target.tvGetYZM = Utils.castView(view, R.id.tv_get_yzm, "field 'tvGetYZM'", TextView.class);
    view7f0803c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etYZM = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'etYZM'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_step3_submit, "field 'tvStep3Submit' and method 'onViewClicked'");
    target.tvStep3Submit = Utils.castView(view, R.id.tv_step3_submit, "field 'tvStep3Submit'", TextView.class);
    view7f080438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.rlReson = Utils.findRequiredViewAsType(source, R.id.rl_reson, "field 'rlReson'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_step4_sure, "field 'tvStep4Sure' and method 'onViewClicked'");
    target.tvStep4Sure = Utils.castView(view, R.id.tv_step4_sure, "field 'tvStep4Sure'", TextView.class);
    view7f080439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etReson = Utils.findRequiredViewAsType(source, R.id.et_reson, "field 'etReson'", EditTextWithScrollView.class);
    target.tvResonNum = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvResonNum'", TextView.class);
  }

  @Override
  public void unbind() {
    UserCancellationActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the activity's references to its views.
    target.ivBack = null;
    target.tvHead = null;
    target.llStpe1 = null;
    target.llStpe2 = null;
    target.llStpe3 = null;
    target.llStpe4 = null;
    target.cbStep1Check = null;
    target.tvStep1Submit = null;
    target.tvStep2Mobile = null;
    target.tvStep3Content = null;
    target.tvGetYZM = null;
    target.etYZM = null;
    target.tvStep3Submit = null;
    target.radioGroup = null;
    target.rlReson = null;
    target.tvStep4Sure = null;
    target.etReson = null;
    target.tvResonNum = null;

    // Listeners are removed through the kept references because the target fields are already null
    // at this point.
    view7f080176.setOnClickListener(null);
    view7f080176 = null;
    view7f080434.setOnClickListener(null);
    view7f080434 = null;
    view7f080436.setOnClickListener(null);
    view7f080436 = null;
    view7f0803c8.setOnClickListener(null);
    view7f0803c8 = null;
    view7f080438.setOnClickListener(null);
    view7f080438 = null;
    view7f080439.setOnClickListener(null);
    view7f080439 = null;
  }
}
