// Generated code from Butter Knife. Do not modify!
package com.raltenia.cakell.ui.activity.question.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.raltenia.cakell.R;
import com.raltenia.cakell.widget.TextViewSFB;
import com.raltenia.cakell.widget.TextViewSFR;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds six views of QuestionActivity, including the RecyclerView recycleQuestion, and routes
 * clicks on the back icon and the head title to onViewClicked. The two view fields keep the
 * clickable views for unbind.
 */
public class QuestionActivity_ViewBinding implements Unbinder {
  private QuestionActivity target;

  private View view7f080176;

  private View view7f0803d4;

  @UiThread
  public QuestionActivity_ViewBinding(QuestionActivity target) {
    // Binding from the decor view requires the activity's content view to be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionActivity_ViewBinding(final QuestionActivity target, View source) {
    this.target = target;

    View view;
    // This throws an IllegalStateException quoting the description if iv_back is missing or is not
    // an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f080176 = view;
    // The listener holds target and forwards the clicked view. unbind detaches it so the view no
    // longer reaches the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title is the second click source. Because it shares onViewClicked with the back icon,
    // the handler must check which view it got.
    view = Utils.findRequiredView(source, R.id.tv_head, "field 'tvHead' and method 'onViewClicked'");
    target.tvHead = Utils.castView(view, R.id.tv_head, "field 'tvHead'", TextViewSFR.class);
    view7f0803d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are plain fields, and the question list gets no adapter or listener here.
    target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_head_right, "field 'tvHeadRight'", TextViewSFB.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextViewSFR.class);
    target.rlCommonHead = Utils.findRequiredViewAsType(source, R.id.rl_common_head, "field 'rlCommonHead'", RelativeLayout.class);
    target.recycleQuestion = Utils.findRequiredViewAsType(source, R.id.recycle_question, "field 'recycleQuestion'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A repeated unbind throws because target is already null.
    this.target = null;

    target.ivBack = null;
    target.tvHead = null;
    target.tvHeadRight = null;
    target.tvRight = null;
    target.rlCommonHead = null;
    target.recycleQuestion = null;

    // Each listener is removed and its view reference dropped, so neither the views nor the
    // binding keep the activity reachable.
    view7f080176.setOnClickListener(null);
    view7f080176 = null;
    view7f0803d4.setOnClickListener(null);
    view7f0803d4 = null;
  }
}
