/*
 * Connects TimeOutFragment's three view fields to views found by id in the given root, and clears
 * them on unbind. findRequiredViewAsType needs each id to be present with the stated type. unbind
 * may run only once: it nulls target, so a second call throws IllegalStateException.
 */
package com.raltenia.cakell.ui.fragment.coupon.timeout;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltenia.cakell.R;

public class TimeOutFragment_ViewBinding implements Unbinder {
  private TimeOutFragment target;

  public TimeOutFragment_ViewBinding(TimeOutFragment target, View source) {
    this.target = target;

    target.recycleCanuse = Utils.findRequiredViewAsType(source, R.id.recycle_canuse, "field 'recycleCanuse'", RecyclerView.class);
    target.layoutNullData = Utils.findRequiredViewAsType(source, R.id.layout_null_data, "field 'layoutNullData'", LinearLayout.class);
    target.layoutHasData = Utils.findRequiredViewAsType(source, R.id.rl_has_data, "field 'layoutHasData'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TimeOutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleCanuse = null;
    target.layoutNullData = null;
    target.layoutHasData = null;
  }
}
