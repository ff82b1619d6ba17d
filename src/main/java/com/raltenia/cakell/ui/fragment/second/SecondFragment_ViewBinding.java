// Generated code from Butter Knife. Do not modify!
package com.raltenia.cakell.ui.fragment.second;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.raltenia.cakell.R;
import com.raltenia.cakell.widget.TextViewSFB;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds SecondFragment's address label, search area, refresh layout and class container, and sends
 * clicks on the first two to onViewClicked.
 */
public class SecondFragment_ViewBinding implements Unbinder {
  private SecondFragment target;

  /**
   * The two clickable views, kept only so unbind can detach their listeners.
   */
  private View view7f080471;

  private View view7f0805f0;

  /**
   * Runs on the main thread. Each lookup throws IllegalStateException with the quoted text if its
   * id is absent or has another view class.
   */
  @UiThread
  public SecondFragment_ViewBinding(final SecondFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextViewSFB.class);
    view7f080471 = view;
    // Both listeners call the same onViewClicked with the tapped view, so the fragment tells
    // address and search apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_search, "field 'layoutSearch' and method 'onViewClicked'");
    target.layoutSearch = Utils.castView(view, R.id.layout_search, "field 'layoutSearch'", RelativeLayout.class);
    view7f0805f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field refreshLayout comes from the id refresh; the names differ.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.linearClass = Utils.findRequiredViewAsType(source, R.id.linear_class, "field 'linearClass'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondFragment target = this.target;
    // Repeat calls throw, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;
    target.layoutSearch = null;
    target.refreshLayout = null;
    target.linearClass = null;

    // Listeners are removed before the references, so neither view keeps the fragment reachable
    // through its listener.
    view7f080471.setOnClickListener(null);
    view7f080471 = null;
    view7f0805f0.setOnClickListener(null);
    view7f0805f0 = null;
  }
}
