// Generated code from Butter Knife. Do not modify!
package com.raltenia.cakell.ui.activity.goods.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.raltenia.cakell.R;
import com.raltenia.cakell.widget.ClearEditText;
import com.raltenia.cakell.widget.TextViewSFB;
import com.raltenia.cakell.widget.TextViewSFR;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the goods-list screen: the common header and a search header, a radio group with a price
 * button, the list with its pull-to-refresh layout, an empty-data layout, an end-of-list label and
 * a back-to-top icon. Five views send their clicks to the activity's single onViewClicked, which
 * must tell them apart by id: the right header text, back-to-top icon, search-all text, close icon
 * and back icon. Each of these five is also kept in its own field. That lets unbind detach its
 * listener after the activity's fields are cleared. unbind may be called only once.
 */
public class GoodsListActivity_ViewBinding implements Unbinder {
  private GoodsListActivity target;

  private View view7f0803d5;

  private View view7f080497;

  private View view7f08049c;

  private View view7f08049d;

  private View view7f080176;

  @UiThread
  public GoodsListActivity_ViewBinding(GoodsListActivity target) {
    // The decor view is the search root, so the layout must already be set; a missing id makes the
    // find calls throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsListActivity_ViewBinding(final GoodsListActivity target, View source) {
    this.target = target;

    View view;
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextViewSFR.class);
    // Views that get a listener are found as raw Views, then cast. The raw View is kept in a
    // binding field, while the cast value goes to the activity.
    view = Utils.findRequiredView(source, R.id.tv_head_right, "field 'tvHeadRight' and method 'onViewClicked'");
    target.tvHeadRight = Utils.castView(view, R.id.tv_head_right, "field 'tvHeadRight'", TextViewSFB.class);
    view7f0803d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.rbPrice = Utils.findRequiredViewAsType(source, R.id.rb_price, "field 'rbPrice'", RadioButton.class);
    target.recycleCakeList = Utils.findRequiredViewAsType(source, R.id.recycle_cake_list, "field 'recycleCakeList'", RecyclerView.class);
    // The field refreshLayout is bound to the id refresh, so the two names differ here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    // If the layout lacks layout_null_data, construction throws rather than leaving layoutNull
    // null.
    target.layoutNull = Utils.findRequiredViewAsType(source, R.id.layout_null_data, "field 'layoutNull'", LinearLayout.class);
    target.tvIsBottom = Utils.findRequiredViewAsType(source, R.id.tv_is_bottom, "field 'tvIsBottom'", TextViewSFR.class);
    view = Utils.findRequiredView(source, R.id.iv_back_top, "field 'ivBackTop' and method 'onViewClicked'");
    target.ivBackTop = Utils.castView(view, R.id.iv_back_top, "field 'ivBackTop'", ImageView.class);
    view7f080497 = view;
    // DebouncingOnClickListener drops a click that comes right after one it has just handled, so a
    // double tap on back-to-top reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlSearchHead = Utils.findRequiredViewAsType(source, R.id.rl_search_head, "field 'rlSearchHead'", RelativeLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search_all, "field 'tvSearchAll' and method 'onViewClicked'");
    target.tvSearchAll = Utils.castView(view, R.id.tv_search_all, "field 'tvSearchAll'", TextViewSFR.class);
    view7f08049c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view7f08049d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlCommonHead = Utils.findRequiredViewAsType(source, R.id.rl_common_head, "field 'rlCommonHead'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f080176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListActivity target = this.target;
    // Nulling target before the fields makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHead = null;
    target.tvHeadRight = null;
    target.radioGroup = null;
    target.rbPrice = null;
    target.recycleCakeList = null;
    target.refreshLayout = null;
    target.layoutNull = null;
    target.tvIsBottom = null;
    target.ivBackTop = null;
    target.rlSearchHead = null;
    target.etSearch = null;
    target.tvSearchAll = null;
    target.ivClose = null;
    target.rlCommonHead = null;
    target.ivBack = null;

    // The listeners are reached through the binding's own view fields, since the activity's
    // matching fields were nulled above.
    view7f0803d5.setOnClickListener(null);
    view7f0803d5 = null;
    view7f080497.setOnClickListener(null);
    view7f080497 = null;
    view7f08049c.setOnClickListener(null);
    view7f08049c = null;
    view7f08049d.setOnClickListener(null);
    view7f08049d = null;
    view7f080176.setOnClickListener(null);
    view7f080176 = null;
  }
}
