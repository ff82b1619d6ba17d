/*
 * Binds the goods-detail screen's views into GoodsDetailActivity using Butter Knife. The
 * constructor looks up each view by id under a root view, casts it to the field's type and stores
 * it on the activity. For thirteen clickable views it also installs a debounced listener that
 * forwards to the activity's single onViewClicked, and keeps those thirteen views in its own
 * fields. unbind uses those fields to detach the listeners and nulls the activity's view fields;
 * it may be called at most once.
 */
package com.raltenia.cakell.ui.activity.goods.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltenia.cakell.R;
import com.raltenia.cakell.widget.TextViewFB;
import com.raltenia.cakell.widget.TextViewFM;
import com.raltenia.cakell.widget.TextViewSFB;
import com.raltenia.cakell.widget.TextViewSFR;
import com.sackcentury.shinebuttonlib.ShineButton;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value here is how unbind detects that it
   * has already run.
   */
  private GoodsDetailActivity target;

  /**
   * Kept only so unbind can remove this view's listener; the same object is also stored in
   * target.ivBackTop. Each of the *View fields below plays the same role for its own clickable
   * view.
   */
  private View ivBackTopView;

  private View rlHomeView;

  private View tvBuyNowView;

  private View backView;

  private View viewLoginView;

  private View relativeBrandView;

  private View ivChocieAddressView;

  private View ivGuigeShowView;

  private View ivMqView;

  private View tvUnsupportView;

  private View rlShopcarView;

  private View tvShopcarView;

  private View tvAddShopcarView;

  /**
   * Searches from the window's decor view, so the activity's content must already be set.
   * Otherwise the first required lookup finds nothing and fails.
   */
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order written and stop at the first missing or wrongly typed view: Butter
   * Knife's Utils throws IllegalStateException naming the description string, such as "field
   * 'ivBackTop'", and every later field stays unset. Each id only has to exist somewhere under
   * source.
   */
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so an error message points at
    // every binding that depends on this id.
    view = Utils.findRequiredView(source, R.id.iv_back_top, "field 'ivBackTop' and method 'onViewClicked'");
    // castView checks the found view against ImageView. A layout that puts another widget type
    // under iv_back_top fails here at bind time rather than at a later use.
    target.ivBackTop = Utils.castView(view, R.id.iv_back_top, "field 'ivBackTop'", ImageView.class);
    ivBackTopView = view;
    // Butter Knife's debouncing listener drops a click that arrives before clicks are re-enabled
    // on the main thread after the previous one. That gate is shared by all such listeners, so two
    // quick taps on different buttons fire onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click binding in this constructor forwards to this same method, so onViewClicked
        // must tell the views apart by p0, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextViewSFR.class);
    // These three bindings have no cast and stay plain View references, so any widget type is
    // accepted under these ids.
    target.viewBack = Utils.findRequiredView(source, R.id.view_back, "field 'viewBack'");
    target.viewShopcar = Utils.findRequiredView(source, R.id.view_shopcar, "field 'viewShopcar'");
    target.viewHome = Utils.findRequiredView(source, R.id.view_home, "field 'viewHome'");
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextViewSFR.class);
    view = Utils.findRequiredView(source, R.id.rl_home, "field 'rlHome' and method 'onViewClicked'");
    target.rlHome = Utils.castView(view, R.id.rl_home, "field 'rlHome'", RelativeLayout.class);
    rlHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_now, "field 'tvBuyNow' and method 'onViewClicked'");
    target.tvBuyNow = Utils.castView(view, R.id.tv_buy_now, "field 'tvBuyNow'", TextViewSFB.class);
    tvBuyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is filled from the id shine_collect, not from an id matching its own name; the
    // layout must contain shine_collect.
    target.shineButton = Utils.findRequiredViewAsType(source, R.id.shine_collect, "field 'shineButton'", ShineButton.class);
    target.tvNumNow = Utils.findRequiredViewAsType(source, R.id.tv_num_now, "field 'tvNumNow'", TextViewFM.class);
    target.tvNumAll = Utils.findRequiredViewAsType(source, R.id.tv_num_all, "field 'tvNumAll'", TextViewFB.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextViewFM.class);
    target.linearTvImg = Utils.findRequiredViewAsType(source, R.id.linear_tv_img, "field 'linearTvImg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleInfo = Utils.findRequiredViewAsType(source, R.id.recycle_info, "field 'recycleInfo'", RecyclerView.class);
    target.tvSkuName = Utils.findRequiredViewAsType(source, R.id.tv_sku_name, "field 'tvSkuName'", TextViewSFB.class);
    target.tvIngredients = Utils.findRequiredViewAsType(source, R.id.tv_ingredients, "field 'tvIngredients'", TextViewFM.class);
    target.tvPreservation = Utils.findRequiredViewAsType(source, R.id.tv_preservation, "field 'tvPreservation'", TextViewFM.class);
    target.linearIngredients = Utils.findRequiredViewAsType(source, R.id.linear_ingredients, "field 'linearIngredients'", LinearLayout.class);
    target.linearPreservation = Utils.findRequiredViewAsType(source, R.id.linear_preservation, "field 'linearPreservation'", LinearLayout.class);
    target.imgBrand = Utils.findRequiredViewAsType(source, R.id.img_brand, "field 'imgBrand'", ImageView.class);
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tvBrandName'", TextViewSFB.class);
    target.tvBrandIntro = Utils.findRequiredViewAsType(source, R.id.tv_brand_intro, "field 'tvBrandIntro'", TextViewSFR.class);
    // The only clickable binding with no cast: target.viewLogin receives the found View as is.
    view = Utils.findRequiredView(source, R.id.view_login, "field 'viewLogin' and method 'onViewClicked'");
    target.viewLogin = view;
    viewLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_brand, "field 'relativeBrand' and method 'onViewClicked'");
    target.relativeBrand = Utils.castView(view, R.id.relative_brand, "field 'relativeBrand'", RelativeLayout.class);
    relativeBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chocie_address, "field 'ivChocieAddress' and method 'onViewClicked'");
    // The view under iv_chocie_address must be a RelativeLayout or subclass, or castView throws.
    target.ivChocieAddress = Utils.castView(view, R.id.iv_chocie_address, "field 'ivChocieAddress'", RelativeLayout.class);
    ivChocieAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNowAddress = Utils.findRequiredViewAsType(source, R.id.tv_now_address, "field 'tvNowAddress'", TextViewSFB.class);
    target.tvAddressTips = Utils.findRequiredViewAsType(source, R.id.tv_address_tips, "field 'tvAddressTips'", TextViewSFR.class);
    target.linearBannerNum = Utils.findRequiredViewAsType(source, R.id.linear_banner_num, "field 'linearBannerNum'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_guige_show, "field 'ivGuigeShow' and method 'onViewClicked'");
    target.ivGuigeShow = Utils.castView(view, R.id.iv_guige_show, "field 'ivGuigeShow'", RelativeLayout.class);
    ivGuigeShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mq, "field 'ivMq' and method 'onViewClicked'");
    target.ivMq = Utils.castView(view, R.id.iv_mq, "field 'ivMq'", ImageView.class);
    ivMqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unsupport, "field 'tvUnsupport' and method 'onViewClicked'");
    target.tvUnsupport = Utils.castView(view, R.id.tv_unsupport, "field 'tvUnsupport'", TextViewSFB.class);
    tvUnsupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lrSupport = Utils.findRequiredViewAsType(source, R.id.lr_support, "field 'lrSupport'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_shopcar, "field 'rlShopcar' and method 'onViewClicked'");
    target.rlShopcar = Utils.castView(view, R.id.rl_shopcar, "field 'rlShopcar'", RelativeLayout.class);
    rlShopcarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shopcar, "field 'tvShopcar' and method 'onViewClicked'");
    // The view under tv_shopcar must be an ImageView or subclass, or castView throws.
    target.tvShopcar = Utils.castView(view, R.id.tv_shopcar, "field 'tvShopcar'", ImageView.class);
    tvShopcarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_shopcar, "field 'tvAddShopcar' and method 'onViewClicked'");
    target.tvAddShopcar = Utils.castView(view, R.id.tv_add_shopcar, "field 'tvAddShopcar'", TextViewSFB.class);
    tvAddShopcarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining eight lookups bind display-only views. None of them gets a listener, so unbind
    // only nulls their fields.
    target.tvShopCarNum = Utils.findRequiredViewAsType(source, R.id.tv_shopcar_num, "field 'tvShopCarNum'", TextViewSFR.class);
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSale'", TextView.class);
    target.rvEvaluate = Utils.findRequiredViewAsType(source, R.id.rv_evaluate, "field 'rvEvaluate'", RecyclerView.class);
    target.tvEvaluateNum = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_num, "field 'tvEvaluateNum'", TextView.class);
    target.llEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_evaluate, "field 'llEvaluate'", LinearLayout.class);
    target.tvMoreEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_more_evaluate, "field 'tvMoreEvaluate'", TextView.class);
    target.rlMessage = Utils.findRequiredViewAsType(source, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
    target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rvMessage'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // A second call throws here, before any field is touched, because the first call cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field set by the constructor is nulled, including the thirteen clickable ones.
    // Activity code that reads a view field after unbind sees null.
    target.ivBackTop = null;
    target.scrollView = null;
    target.rlTop = null;
    target.tvGoodsName = null;
    target.viewBack = null;
    target.viewShopcar = null;
    target.viewHome = null;
    target.tvGoodsTitle = null;
    target.rlHome = null;
    target.tvBuyNow = null;
    target.shineButton = null;
    target.tvNumNow = null;
    target.tvNumAll = null;
    target.tvPrice = null;
    target.linearTvImg = null;
    target.back = null;
    target.recycleInfo = null;
    target.tvSkuName = null;
    target.tvIngredients = null;
    target.tvPreservation = null;
    target.linearIngredients = null;
    target.linearPreservation = null;
    target.imgBrand = null;
    target.tvBrandName = null;
    target.tvBrandIntro = null;
    target.viewLogin = null;
    target.relativeBrand = null;
    target.ivChocieAddress = null;
    target.tvNowAddress = null;
    target.tvAddressTips = null;
    target.linearBannerNum = null;
    target.ivGuigeShow = null;
    target.ivMq = null;
    target.tvUnsupport = null;
    target.lrSupport = null;
    target.rlShopcar = null;
    target.tvShopcar = null;
    target.tvAddShopcar = null;
    target.tvShopCarNum = null;
    target.tvSale = null;
    target.rvEvaluate = null;
    target.tvEvaluateNum = null;
    target.llEvaluate = null;
    target.tvMoreEvaluate = null;
    target.rlMessage = null;
    target.rvMessage = null;

    // Removing the listeners matters because each anonymous listener holds the final target
    // reference. While a view kept its listener, the activity stayed reachable from that view.
    ivBackTopView.setOnClickListener(null);
    ivBackTopView = null;
    rlHomeView.setOnClickListener(null);
    rlHomeView = null;
    tvBuyNowView.setOnClickListener(null);
    tvBuyNowView = null;
    backView.setOnClickListener(null);
    backView = null;
    viewLoginView.setOnClickListener(null);
    viewLoginView = null;
    relativeBrandView.setOnClickListener(null);
    relativeBrandView = null;
    ivChocieAddressView.setOnClickListener(null);
    ivChocieAddressView = null;
    ivGuigeShowView.setOnClickListener(null);
    ivGuigeShowView = null;
    ivMqView.setOnClickListener(null);
    ivMqView = null;
    tvUnsupportView.setOnClickListener(null);
    tvUnsupportView = null;
    rlShopcarView.setOnClickListener(null);
    rlShopcarView = null;
    tvShopcarView.setOnClickListener(null);
    tvShopcarView = null;
    tvAddShopcarView.setOnClickListener(null);
    tvAddShopcarView = null;
  }
}
