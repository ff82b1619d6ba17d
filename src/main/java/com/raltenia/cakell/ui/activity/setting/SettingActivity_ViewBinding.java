// Generated code from Butter Knife. Do not modify!
package com.raltenia.cakell.ui.activity.setting;

import android.view.View;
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
 * Binds SettingActivity's thirteen view fields and wires ten of them to a shared click handler,
 * keeping a handle per clickable view so unbind can detach each listener.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * One such handle exists for each of the ten clickable views; each is set in the constructor and
   * nulled in unbind.
   */
  private View view7f080176;

  private View view7f0803d4;

  private View view7f080570;

  private View view7f080571;

  private View view7f080572;

  private View view7f080573;

  private View view7f080574;

  private View view7f080575;

  private View view7f080576;

  private View view7f080577;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The one-argument form uses the window's decor view as the search root, so it only works
    // after the activity's content view is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    // Stored first so unbind can later clear the same activity's fields.
    this.target = target;

    View view;
    // Each clickable view follows four steps: find it, cast it to the field's type, store it in
    // its handle field, then attach a debounced listener calling onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f080176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the non-clickable header views below, the header title here is wired for clicks too,
    // so it reaches the same handler as the back icon.
    view = Utils.findRequiredView(source, R.id.tv_head, "field 'tvHead' and method 'onViewClicked'");
    target.tvHead = Utils.castView(view, R.id.tv_head, "field 'tvHead'", TextViewSFR.class);
    view7f0803d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field binding with no listener, so there is no handle field for this view and unbind
    // only nulls the field.
    target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_head_right, "field 'tvHeadRight'", TextViewSFB.class);
    target.rlCommonHead = Utils.findRequiredViewAsType(source, R.id.rl_common_head, "field 'rlCommonHead'", RelativeLayout.class);
    // A missing R.id.rl_about fails here with an IllegalStateException naming both the field and
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_about, "field 'rlAbout' and method 'onViewClicked'");
    target.rlAbout = Utils.castView(view, R.id.rl_about, "field 'rlAbout'", RelativeLayout.class);
    view7f080570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // All ten listeners forward to the same onViewClicked, which gets the clicked view as its only
    // input to decide what to do.
    view = Utils.findRequiredView(source, R.id.rl_clear_cache, "field 'rlClearCache' and method 'onViewClicked'");
    target.rlClearCache = Utils.castView(view, R.id.rl_clear_cache, "field 'rlClearCache'", RelativeLayout.class);
    view7f080571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // castView throws an IllegalStateException if the view found is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_yhxy, "field 'rlYHXY' and method 'onViewClicked'");
    target.rlYHXY = Utils.castView(view, R.id.rl_yhxy, "field 'rlYHXY'", RelativeLayout.class);
    view7f080572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ystk, "field 'rlYSTK' and method 'onViewClicked'");
    target.rlYSTK = Utils.castView(view, R.id.rl_ystk, "field 'rlYSTK'", RelativeLayout.class);
    view7f080573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same find, cast, store, listen sequence as the rows above; only the id, field and handle
    // differ.
    view = Utils.findRequiredView(source, R.id.rl_zzxx, "field 'rlZZXX' and method 'onViewClicked'");
    target.rlZZXX = Utils.castView(view, R.id.rl_zzxx, "field 'rlZZXX'", RelativeLayout.class);
    view7f080574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The logout text is a TextViewSFR rather than a RelativeLayout, so a layout change to its
    // type must be matched by the field type or this cast fails.
    view = Utils.findRequiredView(source, R.id.tv_login_out, "field 'tvLoginOut' and method 'onViewClicked'");
    target.tvLoginOut = Utils.castView(view, R.id.tv_login_out, "field 'tvLoginOut'", TextViewSFR.class);
    view7f080575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_reset_pw, "field 'rlResetPw' and method 'onViewClicked'");
    target.rlResetPw = Utils.castView(view, R.id.rl_reset_pw, "field 'rlResetPw'", RelativeLayout.class);
    view7f080576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A double tap on this row is cut to one call by the debouncing listener, as with every other
    // row.
    view = Utils.findRequiredView(source, R.id.rl_user_cancellation, "field 'rlUserCancellation' and method 'onViewClicked'");
    target.rlUserCancellation = Utils.castView(view, R.id.rl_user_cancellation, "field 'rlUserCancellation'", RelativeLayout.class);
    view7f080577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The version text is bound last and has no listener.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Calling unbind a second time throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled on the local copy because this.target is already null.
    target.ivBack = null;
    target.tvHead = null;
    target.tvHeadRight = null;
    target.rlCommonHead = null;
    target.rlAbout = null;
    target.rlClearCache = null;
    target.rlYHXY = null;
    target.rlYSTK = null;
    target.rlZZXX = null;
    target.tvLoginOut = null;
    target.rlResetPw = null;
    target.rlUserCancellation = null;
    target.tvVersion = null;

    // Listeners are removed in the same order the handles were declared; each handle is nulled
    // after its listener is cleared.
    view7f080176.setOnClickListener(null);
    view7f080176 = null;
    view7f0803d4.setOnClickListener(null);
    view7f0803d4 = null;
    view7f080570.setOnClickListener(null);
    view7f080570 = null;
    view7f080571.setOnClickListener(null);
    view7f080571 = null;
    view7f080572.setOnClickListener(null);
    view7f080572 = null;
    view7f080573.setOnClickListener(null);
    view7f080573 = null;
    view7f080574.setOnClickListener(null);
    view7f080574 = null;
    view7f080575.setOnClickListener(null);
    view7f080575 = null;
    view7f080576.setOnClickListener(null);
    view7f080576 = null;
    // After this last pair, no handle in this binding still references a view.
    view7f080577.setOnClickListener(null);
    view7f080577 = null;
  }
}
