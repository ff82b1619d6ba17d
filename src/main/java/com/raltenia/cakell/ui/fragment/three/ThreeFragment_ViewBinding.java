// Generated code from Butter Knife. Do not modify!
package com.raltenia.cakell.ui.fragment.three;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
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
 * Binds ThreeFragment's header, cart list, edit and non-edit bars, checkout area, not-sent list,
 * hot list and empty-data layout, and routes clicks on eight of them to onViewClicked. unbind must
 * run only once; after it, every bound field of the fragment is null.
 */
public class ThreeFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; a second unbind sees this and throws.
   */
  private ThreeFragment target;

  /**
   * Each stored view is one that got a listener in the constructor, kept so unbind can detach it.
   */
  private View view7f0805f5;

  private View view7f080471;

  private View view7f0805f6;

  private View view7f0805f9;

  private View view7f0805fa;

  private View view7f08042f;

  private View view7f0805fb;

  private View view7f0805fc;

  /**
   * Must be called on the main thread. Each of the twenty-one lookups throws IllegalStateException
   * with its quoted description if the id is absent from source or the view has another class.
   */
  @UiThread
  public ThreeFragment_ViewBinding(final ThreeFragment target, View source) {
    this.target = target;

    View view;
    // Unlike in Three2Fragment_ViewBinding, iv_back gets no listener here and is only a field.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rlCommonHead = Utils.findRequiredViewAsType(source, R.id.rl_common_head, "field 'rlCommonHead'", RelativeLayout.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextViewSFR.class);
    // tvRight is bound from tv_head_right2 and is the first clickable view. Clickable views are
    // found untyped, cast for the field, then stored.
    view = Utils.findRequiredView(source, R.id.tv_head_right2, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_head_right2, "field 'tvRight'", TextViewSFB.class);
    view7f0805f5 = view;
    // Every listener here forwards the tapped view to the same onViewClicked, so that method must
    // switch on the view's id. The debouncing base class ignores a click that comes before the
    // previous click's re-enable has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextViewSFB.class);
    view7f080471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_gg, "field 'tvGoGG' and method 'onViewClicked'");
    target.tvGoGG = Utils.castView(view, R.id.tv_go_gg, "field 'tvGoGG'", TextView.class);
    view7f0805f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // refresh is bound as a field only; its refresh and load callbacks are not wired here.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.llNotSend = Utils.findRequiredViewAsType(source, R.id.ll_not_send, "field 'llNotSend'", LinearLayout.class);
    target.rvNotSend = Utils.findRequiredViewAsType(source, R.id.rv_not_send, "field 'rvNotSend'", RecyclerView.class);
    // Typed as CheckBox, which flips its own checked state before the click listener runs, so
    // onViewClicked sees the new state.
    view = Utils.findRequiredView(source, R.id.cb_all_select, "field 'cbAllSelect' and method 'onViewClicked'");
    target.cbAllSelect = Utils.castView(view, R.id.cb_all_select, "field 'cbAllSelect'", CheckBox.class);
    view7f0805f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_shopcar, "field 'tvClearShopcar' and method 'onViewClicked'");
    target.tvClearShopcar = Utils.castView(view, R.id.tv_clear_shopcar, "field 'tvClearShopcar'", TextView.class);
    view7f0805fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // recyclerShopList comes from recycle_shopcar_list; field and id names differ.
    target.recyclerShopList = Utils.findRequiredViewAsType(source, R.id.recycle_shopcar_list, "field 'recyclerShopList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_shopping, "field 'tvShopping' and method 'onViewClicked'");
    target.tvShopping = Utils.castView(view, R.id.tv_shopping, "field 'tvShopping'", TextViewSFB.class);
    view7f08042f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShopCarAmount = Utils.findRequiredViewAsType(source, R.id.tv_shopcar_amount, "field 'tvShopCarAmount'", TextViewFM.class);
    target.layoutJiesuan = Utils.findRequiredViewAsType(source, R.id.layout_jiesuan, "field 'layoutJiesuan'", LinearLayout.class);
    // Delete and clear are two more click targets alongside tv_clear_shopcar. Each reaches
    // onViewClicked separately and is told apart only by id.
    view = Utils.findRequiredView(source, R.id.tv_delete_goods, "field 'tvDeleteGoods' and method 'onViewClicked'");
    target.tvDeleteGoods = Utils.castView(view, R.id.tv_delete_goods, "field 'tvDeleteGoods'", TextView.class);
    view7f0805fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    view7f0805fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlEdit and rlNoEdit are plain fields. No visibility is set here, so switching between them
    // is left to the fragment.
    target.rlEdit = Utils.findRequiredViewAsType(source, R.id.rl_edit, "field 'rlEdit'", RelativeLayout.class);
    target.rlNoEdit = Utils.findRequiredViewAsType(source, R.id.rl_no_edit, "field 'rlNoEdit'", RelativeLayout.class);
    target.linearNullData = Utils.findRequiredViewAsType(source, R.id.linear_null_data, "field 'linearNullData'", LinearLayout.class);
    target.rvHot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'rvHot'", RecyclerView.class);
  }

  /**
   * CallSuper requires overriding subclasses to call this.
   */
  @Override
  @CallSuper
  public void unbind() {
    ThreeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above rejects any repeat call.
    this.target = null;

    // All twenty-one fields become null; code in the fragment that runs after unbind must check
    // them first.
    target.ivBack = null;
    target.rlCommonHead = null;
    target.tvHead = null;
    target.tvRight = null;
    target.tvAddress = null;
    target.tvGoGG = null;
    target.refresh = null;
    target.llNotSend = null;
    target.rvNotSend = null;
    target.cbAllSelect = null;
    target.tvClearShopcar = null;
    target.recyclerShopList = null;
    target.tvShopping = null;
    target.tvShopCarAmount = null;
    target.layoutJiesuan = null;
    target.tvDeleteGoods = null;
    target.tvClear = null;
    target.rlEdit = null;
    target.rlNoEdit = null;
    target.linearNullData = null;
    target.rvHot = null;

    // Listeners are removed view by view before the stored references are dropped, so no view
    // keeps the listener, and through it the fragment, reachable.
    view7f0805f5.setOnClickListener(null);
    view7f0805f5 = null;
    view7f080471.setOnClickListener(null);
    view7f080471 = null;
    view7f0805f6.setOnClickListener(null);
    view7f0805f6 = null;
    view7f0805f9.setOnClickListener(null);
    view7f0805f9 = null;
    view7f0805fa.setOnClickListener(null);
    view7f0805fa = null;
    view7f08042f.setOnClickListener(null);
    view7f08042f = null;
    view7f0805fb.setOnClickListener(null);
    view7f0805fb = null;
    view7f0805fc.setOnClickListener(null);
    view7f0805fc = null;
  }
}
