// Generated code from Butter Knife. Do not modify!
package com.raltenia.cakell.ui.fragment.four;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.raltenia.cakell.R;
import com.raltenia.cakell.widget.HeadZoomScrollView;
import com.raltenia.cakell.widget.TextViewSFB;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds FourFragment's views by id into its fields and attaches debounced click listeners to
 * thirteen of them, all leading to the one onViewClicked. unbind nulls the fields and detaches
 * those listeners. Construction has to come before any use of the fields, and unbind may run only
 * once.
 */
public class FourFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private FourFragment target;

  /**
   * One stored view per listener attached in the constructor, held only so unbind can clear it.
   */
  private View view7f0801a3;

  private View view7f080304;

  private View view7f0803e9;

  private View view7f0801ce;

  private View view7f0802c0;

  private View view7f0802dd;

  private View view7f0802e0;

  private View view7f0802c9;

  private View view7f0802c1;

  private View view7f0802cf;

  private View view7f0802d0;

  private View view7f0802ce;

  private View view7f0802c2;

  /**
   * Must run on the main thread. A missing id, or a view of another class, makes the lookup throw
   * IllegalStateException with the quoted description. Every id below has to exist in the
   * fragment's layout with a compatible type.
   */
  @UiThread
  public FourFragment_ViewBinding(final FourFragment target, View source) {
    // Stored so unbind can reach the fragment later, after the constructor has returned.
    this.target = target;

    // Scratch variable for each clickable view while it is cast and stored.
    View view;
    // Header image and user name are fields only; neither gets a listener here.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'imgHead'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUserName'", TextViewSFB.class);
    // Each clickable view goes through the same steps in order: it is looked up untyped, cast for
    // the field, then kept in its own field for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    view7f0801a3 = view;
    // Each listener passes the tapped view to onViewClicked, so that method must branch on the
    // view's id to know which of the thirteen views fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The scroll container itself is clickable too. A tap on any part of it that no child consumes
    // also reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.scrollView, "field 'scrollView' and method 'onViewClicked'");
    target.scrollView = Utils.castView(view, R.id.scrollView, "field 'scrollView'", HeadZoomScrollView.class);
    view7f080304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field and id names differ here: relativeLayout comes from layout_mine_top_bg.
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.layout_mine_top_bg, "field 'relativeLayout'", RelativeLayout.class);
    // These three are plain View fields with no cast, so any View subclass in the layout satisfies
    // them.
    target.viewDFK = Utils.findRequiredView(source, R.id.view_dfk, "field 'viewDFK'");
    target.viewPJ = Utils.findRequiredView(source, R.id.view_pj, "field 'viewPJ'");
    target.viewPS = Utils.findRequiredView(source, R.id.view_ps, "field 'viewPS'");
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view7f0803e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_info, "field 'linearInfo' and method 'onViewClicked'");
    target.linearInfo = Utils.castView(view, R.id.linear_info, "field 'linearInfo'", LinearLayout.class);
    view7f0801ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_us, "field 'rlAboutUs' and method 'onViewClicked'");
    target.rlAboutUs = Utils.castView(view, R.id.rl_about_us, "field 'rlAboutUs'", RelativeLayout.class);
    view7f0802c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mq, "field 'rlMq' and method 'onViewClicked'");
    target.rlMq = Utils.castView(view, R.id.rl_mq, "field 'rlMq'", RelativeLayout.class);
    view7f0802dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_question, "field 'rlQuestion' and method 'onViewClicked'");
    target.rlQuestion = Utils.castView(view, R.id.rl_question, "field 'rlQuestion'", RelativeLayout.class);
    view7f0802e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_coupon, "field 'rlCoupon' and method 'onViewClicked'");
    target.rlCoupon = Utils.castView(view, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
    view7f0802c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    view7f0802c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlPayment, rlReceive and rlFragmentUserEvaluate map to the rl_fragment_user_* ids, so field
    // names and ids do not match one to one.
    view = Utils.findRequiredView(source, R.id.rl_fragment_user_payment, "field 'rlPayment' and method 'onViewClicked'");
    target.rlPayment = Utils.castView(view, R.id.rl_fragment_user_payment, "field 'rlPayment'", RelativeLayout.class);
    view7f0802cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fragment_user_receive, "field 'rlReceive' and method 'onViewClicked'");
    target.rlReceive = Utils.castView(view, R.id.rl_fragment_user_receive, "field 'rlReceive'", RelativeLayout.class);
    view7f0802d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fragment_user_evaluate, "field 'rlFragmentUserEvaluate' and method 'onViewClicked'");
    target.rlFragmentUserEvaluate = Utils.castView(view, R.id.rl_fragment_user_evaluate, "field 'rlFragmentUserEvaluate'", RelativeLayout.class);
    view7f0802ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_all_order, "field 'rlAllOrder' and method 'onViewClicked'");
    target.rlAllOrder = Utils.castView(view, R.id.rl_all_order, "field 'rlAllOrder'", RelativeLayout.class);
    // The last listener attached; unbind detaches all thirteen in the same order they were
    // attached here.
    view7f0802c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * CallSuper: an override in a subclass must still reach this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    FourFragment target = this.target;
    // Throws on the second call, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else, so the guard above trips on any repeat.
    this.target = null;

    // All nineteen bound fields are nulled, so the fragment cannot reach its old views after
    // unbind. Code running later must check them for null.
    target.imgHead = null;
    target.tvUserName = null;
    target.ivSetting = null;
    target.scrollView = null;
    target.relativeLayout = null;
    target.viewDFK = null;
    target.viewPJ = null;
    target.viewPS = null;
    target.tvLogin = null;
    target.linearInfo = null;
    target.rlAboutUs = null;
    target.rlMq = null;
    target.rlQuestion = null;
    target.rlCoupon = null;
    target.rlAddress = null;
    target.rlPayment = null;
    target.rlReceive = null;
    target.rlFragmentUserEvaluate = null;
    target.rlAllOrder = null;

    // Each listener is removed before its stored view is dropped. The listener captures the
    // fragment, so leaving it on a view would keep the fragment reachable from that view.
    view7f0801a3.setOnClickListener(null);
    view7f0801a3 = null;
    view7f080304.setOnClickListener(null);
    view7f080304 = null;
    view7f0803e9.setOnClickListener(null);
    view7f0803e9 = null;
    view7f0801ce.setOnClickListener(null);
    view7f0801ce = null;
    view7f0802c0.setOnClickListener(null);
    view7f0802c0 = null;
    view7f0802dd.setOnClickListener(null);
    view7f0802dd = null;
    view7f0802e0.setOnClickListener(null);
    view7f0802e0 = null;
    view7f0802c9.setOnClickListener(null);
    view7f0802c9 = null;
    view7f0802c1.setOnClickListener(null);
    view7f0802c1 = null;
    view7f0802cf.setOnClickListener(null);
    view7f0802cf = null;
    view7f0802d0.setOnClickListener(null);
    view7f0802d0 = null;
    view7f0802ce.setOnClickListener(null);
    view7f0802ce = null;
    view7f0802c2.setOnClickListener(null);
    view7f0802c2 = null;
  }
}
