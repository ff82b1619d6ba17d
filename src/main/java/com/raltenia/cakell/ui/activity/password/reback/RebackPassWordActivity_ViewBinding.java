/*
 * Binds the password-reset screen's views to its fields and routes clicks on the back, get-code
 * and next views to onViewClicked. The constructor looks up every view by id and stores the three
 * clickable ones so unbind can detach their listeners. unbind clears every field and may run only
 * once.
 */
package com.raltenia.cakell.ui.activity.password.reback;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltenia.cakell.R;
import com.raltenia.cakell.widget.TextViewSFB;
import com.raltenia.cakell.widget.TextViewSFR;

public class RebackPassWordActivity_ViewBinding implements Unbinder {
  /**
   * Screen whose fields are filled; set to null by unbind to mark the bindings as cleared.
   */
  private RebackPassWordActivity target;

  /**
   * view7f080176 holds the iv_back view, view7f0803c8 holds tv_get_yzm, and view7f0803fd holds
   * tv_next, kept so their click listeners can be removed.
   */
  private View view7f080176;

  private View view7f0803c8;

  private View view7f0803fd;

  public RebackPassWordActivity_ViewBinding(RebackPassWordActivity target) {
    // Without an explicit source, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RebackPassWordActivity_ViewBinding(final RebackPassWordActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails when the id is missing from the source hierarchy, so the layout must
    // contain every bound id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f080176 = view;
    // ButterKnife's debouncing listener drops repeated clicks that come in quick succession, which
    // limits repeated captcha starts or submits.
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
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.ivNameClear = Utils.findRequiredViewAsType(source, R.id.iv_phone_clear, "field 'ivNameClear'", ImageView.class);
    target.etYzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'etYzm'", EditText.class);
    target.ivYzmClear = Utils.findRequiredViewAsType(source, R.id.iv_yzm_clear, "field 'ivYzmClear'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_yzm, "field 'tvGetYzm' and method 'onViewClicked'");
    target.tvGetYzm = Utils.castView(view, R.id.tv_get_yzm, "field 'tvGetYzm'", TextViewSFR.class);
    view7f0803c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPw = Utils.findRequiredViewAsType(source, R.id.et_pw, "field 'etPw'", EditText.class);
    target.ivPwClear = Utils.findRequiredViewAsType(source, R.id.iv_pw_clear, "field 'ivPwClear'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextViewSFB.class);
    view7f0803fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RebackPassWordActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvHead = null;
    target.tvHeadRight = null;
    target.tvRight = null;
    target.rlCommonHead = null;
    target.etPhone = null;
    target.ivNameClear = null;
    target.etYzm = null;
    target.ivYzmClear = null;
    target.tvGetYzm = null;
    target.etPw = null;
    target.ivPwClear = null;
    target.tvNext = null;

    // Listeners are detached so the views no longer call into the destroyed screen.
    view7f080176.setOnClickListener(null);
    view7f080176 = null;
    view7f0803c8.setOnClickListener(null);
    view7f0803c8 = null;
    view7f0803fd.setOnClickListener(null);
    view7f0803fd = null;
  }
}
