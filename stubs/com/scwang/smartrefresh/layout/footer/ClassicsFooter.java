/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout, not served by any
 * registry here): the classic footer, a state text ("上拉加载更多", "释放立即加载", "正在加载...",
 * "没有更多数据了"). Built in code, no resources.
 */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

/**
 * Only a state text is shown here, and it switches at once. The library's footer also has an arrow
 * and a progress image, and after a load it briefly shows "加载完成" (load complete).
 */
public class ClassicsFooter extends LinearLayout implements RefreshFooter {

    static final String TEXT_PULLING = "上拉加载更多";
    static final String TEXT_RELEASE = "释放立即加载";
    static final String TEXT_LOADING = "正在加载...";
    static final String TEXT_NOTHING = "没有更多数据了";

    private final TextView titleView;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(0, pad, 0, pad);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleView.setTextColor(Color.parseColor("#666666"));
        titleView.setText(TEXT_PULLING);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(boolean pulling, boolean loading, boolean noMoreData) {
        if (noMoreData) {
            titleView.setText(TEXT_NOTHING);
        } else if (loading) {
            titleView.setText(TEXT_LOADING);
        } else if (pulling) {
            titleView.setText(TEXT_RELEASE);
        } else {
            titleView.setText(TEXT_PULLING);
        }
    }
}
