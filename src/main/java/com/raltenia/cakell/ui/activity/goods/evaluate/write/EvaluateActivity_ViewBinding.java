/*
 * Connects EvaluateActivity's annotated fields to views in its layout. Clicks on the back arrow,
 * the product image, the add-photo button and the submit button are all routed to onViewClicked.
 * The constructor looks up each id in the source view, fails when an id is missing or has the
 * wrong type, and keeps the four clickable views. unbind clears every field and detaches those
 * listeners, and it may run only once.
 */
package com.raltenia.cakell.ui.activity.goods.evaluate.write;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltenia.cakell.R;
import com.raltenia.cakell.widget.StarIndicator;
import com.raltenia.cakell.widget.TextViewSFB;
import com.raltenia.cakell.widget.TextViewSFR;

public class EvaluateActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the binding as already released.
   */
  private EvaluateActivity target;

  /**
   * These four are kept only so unbind can remove their click listeners.
   */
  private View ivBackView;
  private View goodsImgView;
  private View imgAddView;
  private View btnSubmitView;

  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  public EvaluateActivity_ViewBinding(final EvaluateActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been handled. A quick double tap on back or submit therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast in a single step.
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextViewSFR.class);
    target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_head_right, "field 'tvHeadRight'", TextViewSFB.class);
    target.rlCommonHead = Utils.findRequiredViewAsType(source, R.id.rl_common_head, "field 'rlCommonHead'", RelativeLayout.class);
    // The product image gets a click listener like the other buttons, but onViewClicked has no
    // case for its id.
    view = Utils.findRequiredView(source, R.id.goods_img, "field 'goodsImg' and method 'onViewClicked'");
    target.goodsImg = Utils.castView(view, R.id.goods_img, "field 'goodsImg'", ImageView.class);
    goodsImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextViewSFR.class);
    target.star = Utils.findRequiredViewAsType(source, R.id.star, "field 'star'", StarIndicator.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextViewSFR.class);
    target.edCotent = Utils.findRequiredViewAsType(source, R.id.ed_cotent, "field 'edCotent'", EditText.class);
    target.recycleImgs = Utils.findRequiredViewAsType(source, R.id.recycle_imgs, "field 'recycleImgs'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_add, "field 'imgAdd' and method 'onViewClicked'");
    target.imgAdd = Utils.castView(view, R.id.img_add, "field 'imgAdd'", ImageView.class);
    imgAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbAnonymous = Utils.findRequiredViewAsType(source, R.id.cb_anonymous, "field 'cbAnonymous'", CheckBox.class);
    // The submit button's clicks go to onViewClicked, which runs canSubmit before calling the
    // presenter.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbNext = Utils.findRequiredViewAsType(source, R.id.cb_next, "field 'cbNext'", CheckBox.class);
    target.linearNext = Utils.findRequiredViewAsType(source, R.id.linear_next, "field 'linearNext'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EvaluateActivity target = this.target;
    // A second unbind throws instead of doing nothing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set to null so the activity no longer holds the views.
    target.ivBack = null;
    target.tvHead = null;
    target.tvHeadRight = null;
    target.rlCommonHead = null;
    target.goodsImg = null;
    target.goodsName = null;
    target.star = null;
    target.tvLevel = null;
    target.edCotent = null;
    target.recycleImgs = null;
    target.imgAdd = null;
    target.cbAnonymous = null;
    target.btnSubmit = null;
    target.cbNext = null;
    target.linearNext = null;

    // Listeners are removed so the views stop referring to the activity through the anonymous
    // listener classes.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    goodsImgView.setOnClickListener(null);
    goodsImgView = null;
    imgAddView.setOnClickListener(null);
    imgAddView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
