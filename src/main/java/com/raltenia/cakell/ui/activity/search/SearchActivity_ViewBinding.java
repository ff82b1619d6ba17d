// Generated code from Butter Knife. Do not modify!
package com.raltenia.cakell.ui.activity.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.raltenia.cakell.R;
import com.raltenia.cakell.widget.ClearEditText;
import com.zhy.view.flowlayout.TagFlowLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills SearchActivity's five view fields from the layout and sends taps on the close icon and the
 * search field to one onViewClicked method; unbind reverses both steps.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Saved so unbind can clear the close icon's listener; this field and view7f080109 are the only
   * two views given one.
   */
  private View view7f08049d;

  private View view7f080109;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Resolves views from the decor view, which holds nothing until the activity's layout has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view7f08049d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search field is bound for clicks as well as as a field, so tapping it calls the same
    // handler as the close icon, with the tapped view as argument.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    view7f080109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType finds and casts in one step; a view of another class here makes the
    // cast throw an IllegalStateException naming lrHistory.
    target.lrHistory = Utils.findRequiredViewAsType(source, R.id.lr_history, "field 'lrHistory'", LinearLayout.class);
    target.flowLayoutHistory = Utils.findRequiredViewAsType(source, R.id.flow_layout_history, "field 'flowLayoutHistory'", TagFlowLayout.class);
    target.flowLayoutHot = Utils.findRequiredViewAsType(source, R.id.flow_layout_hot, "field 'flowLayoutHot'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // Guards against unbinding twice: the first call sets target to null, the second finds null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's fields read null, so activity code touching them after unbind gets
    // a NullPointerException.
    target.ivClose = null;
    target.etSearch = null;
    target.lrHistory = null;
    target.flowLayoutHistory = null;
    target.flowLayoutHot = null;

    // Each clickable view also has its listener removed, since that listener holds the activity
    // through its captured target.
    view7f08049d.setOnClickListener(null);
    view7f08049d = null;
    view7f080109.setOnClickListener(null);
    view7f080109 = null;
  }
}
