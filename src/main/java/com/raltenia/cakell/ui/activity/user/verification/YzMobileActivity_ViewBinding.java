// Generated code from Butter Knife. Do not modify!
package com.raltenia.cakell.ui.activity.user.verification;

import android.view.View;
import android.widget.EditText;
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
 * Binds YzMobileActivity's ten view fields and sends taps on the back icon, the code request text
 * and the next text to onViewClicked.
 */
public class YzMobileActivity_ViewBinding implements Unbinder {
  private YzMobileActivity target;

  private View view7f080176;

  private View view7f08047e;

  private View view7f080560;

  @UiThread
  public YzMobileActivity_ViewBinding(YzMobileActivity target) {
    // The decor view is the search root, so setContentView has to come before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YzMobileActivity_ViewBinding(final YzMobileActivity target, View source) {
    this.target = target;

    View view;
    // A missing R.id.iv_back throws an IllegalStateException whose message names field ivBack and
    // method onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f080176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Header views and the mobile text are plain fields; a class mismatch with the layout throws
    // from the cast.
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextViewSFR.class);
    target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_head_right, "field 'tvHeadRight'", TextViewSFB.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextViewSFR.class);
    target.rlCommonHead = Utils.findRequiredViewAsType(source, R.id.rl_common_head, "field 'rlCommonHead'", RelativeLayout.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    // This text is wired for clicks, so its taps reach onViewClicked, debounced so a double tap
    // counts once.
    view = Utils.findRequiredView(source, R.id.tv_phone_yzm, "field 'tvPhoneYzm' and method 'onViewClicked'");
    target.tvPhoneYzm = Utils.castView(view, R.id.tv_phone_yzm, "field 'tvPhoneYzm'", TextView.class);
    view7f08047e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The clear icon is bound only as a field, with no listener from this binding.
    target.ivYzmClear = Utils.findRequiredViewAsType(source, R.id.iv_yzm_clear, "field 'ivYzmClear'", ImageView.class);
    target.etYzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'etYzm'", EditText.class);
    // The next text is the third clickable view; all three share one handler and differ only in
    // the view passed.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view7f080560 = view;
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
    YzMobileActivity target = this.target;
    // unbind must run at most once; the second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvHead = null;
    target.tvHeadRight = null;
    target.tvRight = null;
    target.rlCommonHead = null;
    target.tvMobile = null;
    target.tvPhoneYzm = null;
    target.ivYzmClear = null;
    target.etYzm = null;
    target.tvNext = null;

    // Listeners are cleared so none of the three views keeps the activity alive through its
    // captured target.
    view7f080176.setOnClickListener(null);
    view7f080176 = null;
    view7f08047e.setOnClickListener(null);
    view7f08047e = null;
    // The last handle is nulled, leaving no view referenced.
    view7f080560.setOnClickListener(null);
    view7f080560 = null;
  }
}
