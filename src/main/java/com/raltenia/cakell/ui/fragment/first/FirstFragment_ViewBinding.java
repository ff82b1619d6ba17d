// Generated code from Butter Knife. Do not modify!
package com.raltenia.cakell.ui.fragment.first;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.raltenia.cakell.R;
import com.raltenia.cakell.widget.MarqueeTextView;
import com.raltenia.cakell.widget.TextViewSFB;
import com.raltenia.cakell.widget.TextViewSFR;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds FirstFragment's views by id into its fields and routes clicks on eight of them to its
 * onViewClicked; unbind undoes all of it. The constructor must run before the fragment touches any
 * bound field, and unbind must run at most once.
 */
public class FirstFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private FirstFragment target;

  /**
   * Each stored view below is one that got a click listener. It is kept only so unbind can remove
   * that listener again.
   */
  private View view7f0805da;

  private View view7f0805dc;

  private View view7f0805de;

  private View view7f0805df;

  private View view7f080497;

  private View view7f080471;

  private View view7f0805e7;

  private View view7f0805e8;

  /**
   * Must run on the main thread, where view lookups and listener setup belong. Every lookup throws
   * IllegalStateException, quoting its description string, if the id is missing from source or the
   * view is not of the stated class. The fragment's layout must therefore contain all of these ids
   * with matching types.
   */
  @UiThread
  public FirstFragment_ViewBinding(final FirstFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view between its lookup, its cast into the field
    // and its stored copy.
    View view;
    // Lookup and cast in one step, for views that only need a field and no click handling.
    target.recycleOne = Utils.findRequiredViewAsType(source, R.id.recycle_one, "field 'recycleOne'", RecyclerView.class);
    target.recycleSendWho = Utils.findRequiredViewAsType(source, R.id.recycle_send_who, "field 'recycleSendWho'", RecyclerView.class);
    target.recycleFlavor = Utils.findRequiredViewAsType(source, R.id.recycle_flavor, "field 'recycleFlavor'", RecyclerView.class);
    target.recycleGoods = Utils.findRequiredViewAsType(source, R.id.recycle_goods, "field 'recycleGoods'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // Clickable views are found untyped first, so the same object can be cast into the field and
    // also stored for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_more_all, "field 'tvMoreAll' and method 'onViewClicked'");
    target.tvMoreAll = Utils.castView(view, R.id.tv_more_all, "field 'tvMoreAll'", TextViewSFR.class);
    view7f0805da = view;
    // All eight listeners call the same onViewClicked with the tapped view, so the fragment must
    // tell them apart by the view's id. The debouncing base class ignores a click that arrives
    // before the main thread has re-enabled clicks after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field binding only: refresh gets no listener here, so any refresh callback must be wired by
    // the fragment itself.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.tvGoodsListTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_list_title, "field 'tvGoodsListTitle'", TextViewSFB.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    view7f0805dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlSureCity = Utils.findRequiredViewAsType(source, R.id.rl_sure_city, "field 'rlSureCity'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sure_city, "field 'tvSureCity' and method 'onViewClicked'");
    target.tvSureCity = Utils.castView(view, R.id.tv_sure_city, "field 'tvSureCity'", TextViewSFB.class);
    view7f0805de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_city, "field 'ivCloseCity' and method 'onViewClicked'");
    target.ivCloseCity = Utils.castView(view, R.id.iv_close_city, "field 'ivCloseCity'", ImageView.class);
    view7f0805df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.recycleBrand = Utils.findRequiredViewAsType(source, R.id.recycle_brand, "field 'recycleBrand'", RecyclerView.class);
    target.linearYanxuan = Utils.findRequiredViewAsType(source, R.id.linear_yanxuan, "field 'linearYanxuan'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_top, "field 'ivBackTop' and method 'onViewClicked'");
    target.ivBackTop = Utils.castView(view, R.id.iv_back_top, "field 'ivBackTop'", ImageView.class);
    view7f080497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBdAddress = Utils.findRequiredViewAsType(source, R.id.tv_bd_address, "field 'tvBdAddress'", TextViewSFR.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextViewSFR.class);
    view7f080471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The message row's container, icon, title and marquee text are bound as fields only; none of
    // them gets a listener here.
    target.llMessage = Utils.findRequiredViewAsType(source, R.id.ll_message, "field 'llMessage'", LinearLayout.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.tvMessageTitle = Utils.findRequiredViewAsType(source, R.id.tv_message_title, "field 'tvMessageTitle'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", MarqueeTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_kw, "field 'tvMoreKw' and method 'onViewClicked'");
    target.tvMoreKw = Utils.castView(view, R.id.tv_more_kw, "field 'tvMoreKw'", TextViewSFR.class);
    view7f0805e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_default_add, "field 'tvSetDefaultAdd' and method 'onViewClicked'");
    target.tvSetDefaultAdd = Utils.castView(view, R.id.tv_set_default_add, "field 'tvSetDefaultAdd'", TextViewSFB.class);
    view7f0805e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name mShoppingCartRly differs from its id rly_bezier_curve_shopping_cart; search
    // by the id when tracing the layout.
    target.mShoppingCartRly = Utils.findRequiredViewAsType(source, R.id.rly_bezier_curve_shopping_cart, "field 'mShoppingCartRly'", RelativeLayout.class);
  }

  /**
   * Marked CallSuper, so a subclass overriding unbind has to call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    FirstFragment target = this.target;
    // A second call finds target null and throws, so unbind must pair with exactly one
    // construction.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above rejects any further call.
    this.target = null;

    // From here on, the fragment's view fields are null. Code in the fragment that runs after
    // unbind has to check them before use.
    target.recycleOne = null;
    target.recycleSendWho = null;
    target.recycleFlavor = null;
    target.recycleGoods = null;
    target.banner = null;
    target.tvMoreAll = null;
    target.refresh = null;
    target.tvGoodsListTitle = null;
    target.ivSearch = null;
    target.rlSureCity = null;
    target.tvSureCity = null;
    target.ivCloseCity = null;
    target.rlTop = null;
    target.recycleBrand = null;
    target.linearYanxuan = null;
    target.scrollView = null;
    target.ivBackTop = null;
    target.tvBdAddress = null;
    target.tvAddress = null;
    target.llMessage = null;
    target.ivMessage = null;
    target.tvMessageTitle = null;
    target.tvMessage = null;
    target.tvMoreKw = null;
    target.tvSetDefaultAdd = null;
    target.mShoppingCartRly = null;

    // Removing each listener stops the view from keeping the anonymous listener, and with it the
    // fragment, reachable. The stored references are dropped after that.
    view7f0805da.setOnClickListener(null);
    view7f0805da = null;
    view7f0805dc.setOnClickListener(null);
    view7f0805dc = null;
    view7f0805de.setOnClickListener(null);
    view7f0805de = null;
    view7f0805df.setOnClickListener(null);
    view7f0805df = null;
    view7f080497.setOnClickListener(null);
    view7f080497 = null;
    view7f080471.setOnClickListener(null);
    view7f080471 = null;
    view7f0805e7.setOnClickListener(null);
    view7f0805e7 = null;
    view7f0805e8.setOnClickListener(null);
    view7f0805e8 = null;
  }
}
