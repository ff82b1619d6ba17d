// Generated code from Butter Knife. Do not modify!
package com.raltenia.cakell.ui.activity.user.info;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.raltenia.cakell.R;
import com.raltenia.cakell.widget.RoundImageView;
import com.raltenia.cakell.widget.TextViewSFB;
import com.raltenia.cakell.widget.TextViewSFR;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills UserInfoActivity's eighteen view fields and routes taps on five of them to one
 * onViewClicked method; unbind nulls every field and removes those five listeners.
 */
public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  /**
   * One of five handles, one per clickable view, kept only for detaching listeners in unbind.
   */
  private View view7f080176;

  private View view7f08058c;

  private View view7f080590;

  private View view7f080596;

  private View view7f080597;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Works only once the activity's layout is set, since all lookups start from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // A missing back icon fails with an IllegalStateException naming the field and the click
    // method.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f080176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The header title is a plain TextView here, while header_right and tv_right use the custom
    // text widgets; each cast must match the view class in the layout.
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
    target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_head_right, "field 'tvHeadRight'", TextViewSFB.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextViewSFR.class);
    target.rlCommonHead = Utils.findRequiredViewAsType(source, R.id.rl_common_head, "field 'rlCommonHead'", RelativeLayout.class);
    // The avatar is clickable; its listener sends the RoundImageView itself to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", RoundImageView.class);
    view7f08058c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The name field and both radio buttons get no listener, so any reaction to them has to come
    // from the activity's own code.
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    target.rbWoman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
    // The date text reaches the same handler as the avatar and back icon; onViewClicked tells them
    // apart by the view it is given.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    view7f080590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Six display-only views for mobile and email binding state, each found and cast in one call
    // with no handle kept.
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.ivMobileBind = Utils.findRequiredViewAsType(source, R.id.iv_mobile_bind, "field 'ivMobileBind'", ImageView.class);
    target.tvMobileBind = Utils.findRequiredViewAsType(source, R.id.tv_mobile_bind, "field 'tvMobileBind'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.ivEmailBind = Utils.findRequiredViewAsType(source, R.id.iv_email_bind, "field 'ivEmailBind'", ImageView.class);
    target.tvEmailBind = Utils.findRequiredViewAsType(source, R.id.tv_email_bind, "field 'tvEmailBind'", TextView.class);
    // Each listener is debounced, so a fast double tap on the tip text yields one onViewClicked
    // call.
    view = Utils.findRequiredView(source, R.id.tv_tip, "field 'tvTip' and method 'onViewClicked'");
    target.tvTip = Utils.castView(view, R.id.tv_tip, "field 'tvTip'", TextView.class);
    view7f080596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The save text is the last clickable view and is wired the same way as the other four.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view7f080597 = view;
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
    UserInfoActivity target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls are written through the local copy, because this.target was cleared just above.
    target.ivBack = null;
    target.tvHead = null;
    target.tvHeadRight = null;
    target.tvRight = null;
    target.rlCommonHead = null;
    target.ivHead = null;
    target.etRealName = null;
    target.rbMan = null;
    target.rbWoman = null;
    target.tvDate = null;
    target.tvMobile = null;
    target.ivMobileBind = null;
    target.tvMobileBind = null;
    target.tvEmail = null;
    target.ivEmailBind = null;
    target.tvEmailBind = null;
    target.tvTip = null;
    target.tvSave = null;

    // Each clickable view loses its listener, which drops the captured activity reference.
    view7f080176.setOnClickListener(null);
    view7f080176 = null;
    view7f08058c.setOnClickListener(null);
    view7f08058c = null;
    view7f080590.setOnClickListener(null);
    view7f080590 = null;
    view7f080596.setOnClickListener(null);
    view7f080596 = null;
    // After this line no handle remains set and the binding holds nothing.
    view7f080597.setOnClickListener(null);
    view7f080597 = null;
  }
}
