// Generated code from Butter Knife. Do not modify!
package com.raltenia.cakell.ui.fragment.three;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.raltenia.cakell.R;
import com.raltenia.cakell.widget.TextViewFM;
import com.raltenia.cakell.widget.TextViewSFB;
import com.raltenia.cakell.widget.TextViewSFR;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds Three2Fragment's header, cart list, amount, checkout area, refresh layout and empty-data
 * layout, and routes clicks on the back icon and the shopping button to onViewClicked. Many ids
 * match those ThreeFragment_ViewBinding binds. Here iv_back is clickable, while there it is a
 * plain field.
 */
public class Three2Fragment_ViewBinding implements Unbinder {
  private Three2Fragment target;

  /**
   * Held only so unbind can detach the two click listeners.
   */
  private View view7f080176;

  private View view7f08042f;

  /**
   * Main thread only. A missing id or wrong view class throws IllegalStateException quoting the
   * description, so the layout must carry all eight ids.
   */
  @UiThread
  public Three2Fragment_ViewBinding(final Three2Fragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f080176 = view;
    // Both listeners call onViewClicked with the tapped view, and the fragment branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextViewSFR.class);
    // recyclerShopList is bound from recycle_shopcar_list; the field and id names differ.
    target.recyclerShopList = Utils.findRequiredViewAsType(source, R.id.recycle_shopcar_list, "field 'recyclerShopList'", RecyclerView.class);
    target.tvShopCarAmount = Utils.findRequiredViewAsType(source, R.id.tv_shopcar_amount, "field 'tvShopCarAmount'", TextViewFM.class);
    view = Utils.findRequiredView(source, R.id.tv_shopping, "field 'tvShopping' and method 'onViewClicked'");
    target.tvShopping = Utils.castView(view, R.id.tv_shopping, "field 'tvShopping'", TextViewSFB.class);
    view7f08042f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutJiesuan = Utils.findRequiredViewAsType(source, R.id.layout_jiesuan, "field 'layoutJiesuan'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.linearNullData = Utils.findRequiredViewAsType(source, R.id.linear_null_data, "field 'linearNullData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Three2Fragment target = this.target;
    // Throws on a second call, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are null after this, so any later code in it must check them.
    target.ivBack = null;
    target.tvHead = null;
    target.recyclerShopList = null;
    target.tvShopCarAmount = null;
    target.tvShopping = null;
    target.layoutJiesuan = null;
    target.refresh = null;
    target.linearNullData = null;

    // Detaching the listeners drops each view's hold on the fragment that the listener captured.
    view7f080176.setOnClickListener(null);
    view7f080176 = null;
    view7f08042f.setOnClickListener(null);
    view7f08042f = null;
  }
}
