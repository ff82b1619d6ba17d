// Generated code from Butter Knife. Do not modify!
package com.raltenia.cakell.ui.activity.goods.brand;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.google.android.material.appbar.AppBarLayout;
import com.raltenia.cakell.R;
import com.raltenia.cakell.widget.TextViewSFB;
import com.raltenia.cakell.widget.TextViewSFR;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Puts BrandGoodsListActivity's views into its fields: the top bar, brand header, sort radio
 * group, goods list, empty-state layout, refresh layout, back-to-top button and app bar. Only the
 * back view and the back-to-top button get click listeners, and both forward the clicked view to
 * onViewClicked, which must tell them apart by id. Everything else is only assigned, so any
 * behaviour for those views is set up by the activity.
 */
public class BrandGoodsListActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind, which nulls it and uses that to reject a second call.
   */
  private BrandGoodsListActivity target;

  /**
   * Saved so unbind can remove the listener from the back view. view7f080497 does the same for the
   * back-to-top button.
   */
  private View view7f080483;

  private View view7f080497;

  @UiThread
  public BrandGoodsListActivity_ViewBinding(BrandGoodsListActivity target) {
    // Looks every id up under the decor view, so this must run after the activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandGoodsListActivity_ViewBinding(final BrandGoodsListActivity target, View source) {
    this.target = target;

    View view;
    // viewBack, viewHome and viewShopcar are bound as plain Views with no type check, so any
    // widget with these ids is accepted.
    target.viewBack = Utils.findRequiredView(source, R.id.view_back, "field 'viewBack'");
    // back is a RelativeLayout rather than an image, so the whole layout is the click target.
    // castView throws if the id points at something else.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view7f080483 = view;
    // The debouncing listener drops a click that comes too soon after another, so onViewClicked
    // runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining header views are found and type-checked. Each wrong class or missing id throws
    // IllegalStateException naming the field.
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextViewSFR.class);
    target.viewHome = Utils.findRequiredView(source, R.id.view_home, "field 'viewHome'");
    target.rlHome = Utils.findRequiredViewAsType(source, R.id.rl_home, "field 'rlHome'", RelativeLayout.class);
    target.viewShopcar = Utils.findRequiredView(source, R.id.view_shopcar, "field 'viewShopcar'");
    target.rlShopcar = Utils.findRequiredViewAsType(source, R.id.rl_shopcar, "field 'rlShopcar'", RelativeLayout.class);
    // rlTop, rlHome and rlShopcar are bound as RelativeLayouts with no listener here.
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivBrand = Utils.findRequiredViewAsType(source, R.id.iv_brand, "field 'ivBrand'", ImageView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextViewSFB.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextViewSFR.class);
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
    target.nScrollView = Utils.findRequiredViewAsType(source, R.id.n_scroll_view, "field 'nScrollView'", NestedScrollView.class);
    // The four sort buttons and their group are bound separately, so the activity can read or set
    // both a single button and the group's checked state.
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
    target.rbNew = Utils.findRequiredViewAsType(source, R.id.rb_new, "field 'rbNew'", RadioButton.class);
    target.rbSale = Utils.findRequiredViewAsType(source, R.id.rb_sale, "field 'rbSale'", RadioButton.class);
    target.rbPrice = Utils.findRequiredViewAsType(source, R.id.rb_price, "field 'rbPrice'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    // The field recycleCakeList is bound to the id recycle_brand_goods; the description string
    // uses the field name, so errors mention 'recycleCakeList'.
    target.recycleCakeList = Utils.findRequiredViewAsType(source, R.id.recycle_brand_goods, "field 'recycleCakeList'", RecyclerView.class);
    // layoutNull maps to layout_null_data, the empty-state container, and must be a LinearLayout.
    target.layoutNull = Utils.findRequiredViewAsType(source, R.id.layout_null_data, "field 'layoutNull'", LinearLayout.class);
    // Must be the SmartRefreshLayout class or the type check throws.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The back-to-top button also sends its clicks to onViewClicked, so the handler has to check
    // for iv_back_top as well as back.
    view = Utils.findRequiredView(source, R.id.iv_back_top, "field 'ivBackTop' and method 'onViewClicked'");
    target.ivBackTop = Utils.castView(view, R.id.iv_back_top, "field 'ivBackTop'", ImageView.class);
    view7f080497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The app bar is bound as AppBarLayout, and the activity attaches any offset handling itself.
    target.indexAppBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'indexAppBar'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandGoodsListActivity target = this.target;
    // Throws on a second unbind, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-four fields are nulled so the activity drops its references to the views.
    target.viewBack = null;
    target.back = null;
    target.tvGoodsTitle = null;
    target.viewHome = null;
    target.rlHome = null;
    target.viewShopcar = null;
    target.rlShopcar = null;
    target.rlTop = null;
    target.ivBg = null;
    target.ivBrand = null;
    target.tvBrand = null;
    target.tvContent = null;
    target.ivContent = null;
    target.nScrollView = null;
    target.rbAll = null;
    target.rbNew = null;
    target.rbSale = null;
    target.rbPrice = null;
    target.radioGroup = null;
    target.recycleCakeList = null;
    target.layoutNull = null;
    target.refreshLayout = null;
    target.ivBackTop = null;
    target.indexAppBar = null;

    // The two listeners hold target; removing them keeps a lingering view from holding the
    // destroyed activity.
    view7f080483.setOnClickListener(null);
    view7f080483 = null;
    view7f080497.setOnClickListener(null);
    view7f080497 = null;
  }
}
