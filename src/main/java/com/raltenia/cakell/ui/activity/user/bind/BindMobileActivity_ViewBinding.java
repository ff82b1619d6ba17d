/*
 * Connects BindMobileActivity's annotated fields to the views of its layout and routes clicks on
 * the back, code and bind views to onViewClicked. The constructor looks up each id under the given
 * root and casts it to the field's declared type. For the three clickable views it also keeps the
 * view, so unbind can later remove its listener. unbind reverses all of this once; calling it
 * again throws.
 */
package com.raltenia.cakell.ui.activity.user.bind;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltenia.cakell.R;
import com.raltenia.cakell.widget.PhoneEditText;
import com.raltenia.cakell.widget.TextViewSFB;
import com.raltenia.cakell.widget.TextViewSFR;

public class BindMobileActivity_ViewBinding implements Unbinder {
  private BindMobileActivity target;

  private View ivBackView;

  private View tvPhoneYzmView;

  private View tvBindView;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set when
   * this runs.
   */
  public BindMobileActivity_ViewBinding(BindMobileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindMobileActivity_ViewBinding(final BindMobileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the id is missing from
    // the layout, rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so one double tap does not run an action such as starting the captcha twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextViewSFR.class);
    target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_head_right, "field 'tvHeadRight'", TextViewSFB.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextViewSFR.class);
    target.rlCommonHead = Utils.findRequiredViewAsType(source, R.id.rl_common_head, "field 'rlCommonHead'", RelativeLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", PhoneEditText.class);
    target.ivPhoneClear = Utils.findRequiredViewAsType(source, R.id.iv_phone_clear, "field 'ivPhoneClear'", ImageView.class);
    target.etYzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'etYzm'", EditText.class);
    target.ivYzmClear = Utils.findRequiredViewAsType(source, R.id.iv_yzm_clear, "field 'ivYzmClear'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_phone_yzm, "field 'tvPhoneYzm' and method 'onViewClicked'");
    target.tvPhoneYzm = Utils.castView(view, R.id.tv_phone_yzm, "field 'tvPhoneYzm'", TextView.class);
    tvPhoneYzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind, "field 'tvBind' and method 'onViewClicked'");
    target.tvBind = Utils.castView(view, R.id.tv_bind, "field 'tvBind'", TextView.class);
    tvBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindMobileActivity target = this.target;
    // Clearing target first makes a second unbind fail with this exception rather than running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvHead = null;
    target.tvHeadRight = null;
    target.tvRight = null;
    target.rlCommonHead = null;
    target.etPhone = null;
    target.ivPhoneClear = null;
    target.etYzm = null;
    target.ivYzmClear = null;
    target.tvPhoneYzm = null;
    target.tvBind = null;

    // Removing the listeners drops the views' references back to the activity, which they held
    // through the anonymous listeners.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvPhoneYzmView.setOnClickListener(null);
    tvPhoneYzmView = null;
    tvBindView.setOnClickListener(null);
    tvBindView = null;
  }
}
