// Generated code from Butter Knife. Do not modify!
package com.raltenia.cakell.ui.fragment.order.list;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.raltenia.cakell.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds OrderBaseFragment's order list, refresh layout and empty-data layout by id. No view gets a
 * listener here, so no view references are kept for unbinding.
 */
public class OrderBaseFragment_ViewBinding implements Unbinder {
  private OrderBaseFragment target;

  /**
   * Main thread only. If any of the three ids is missing or of another class, the lookup throws
   * IllegalStateException with the quoted description.
   */
  @UiThread
  public OrderBaseFragment_ViewBinding(OrderBaseFragment target, View source) {
    this.target = target;

    target.recycleOrder = Utils.findRequiredViewAsType(source, R.id.recycle_order, "field 'recycleOrder'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.layoutNullData = Utils.findRequiredViewAsType(source, R.id.layout_null_data, "field 'layoutNullData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderBaseFragment target = this.target;
    // A second unbind throws because the first one nulled target. After unbind, the three fields
    // are null in the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleOrder = null;
    target.refresh = null;
    target.layoutNullData = null;
  }
}
