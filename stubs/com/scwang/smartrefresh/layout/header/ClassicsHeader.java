/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout, not served by any
 * registry here): the classic header, an arrow image beside a state text ("下拉可以刷新",
 * "释放立即刷新", "正在刷新..."). Built in code, no resources.
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * The arrow image stays empty until setArrowResource is called, and it never turns or spins. The
 * library's header draws its own arrow and a progress image, adds a last-update-time line, and
 * briefly shows "刷新完成" (refresh complete) after a refresh.
 */
public class ClassicsHeader extends LinearLayout implements RefreshHeader {

    static final String TEXT_PULLING = "下拉可以刷新";
    static final String TEXT_RELEASE = "释放立即刷新";
    static final String TEXT_REFRESHING = "正在刷新...";

    private final ImageView arrowView;
    private final TextView titleView;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int pad = dp(12);
        setPadding(0, pad, 0, pad);
        setMinimumHeight(dp(60));
        arrowView = new ImageView(context);
        LayoutParams arrowParams = new LayoutParams(dp(20), dp(20));
        arrowParams.rightMargin = dp(10);
        addView(arrowView, arrowParams);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleView.setTextColor(Color.parseColor("#666666"));
        titleView.setText(TEXT_PULLING);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Sets the image of the arrow shown beside the text. */
    public ClassicsHeader setArrowResource(@DrawableRes int resId) {
        arrowView.setImageResource(resId);
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(boolean pulling, boolean refreshing) {
        if (refreshing) {
            titleView.setText(TEXT_REFRESHING);
        } else if (pulling) {
            titleView.setText(TEXT_RELEASE);
        } else {
            titleView.setText(TEXT_PULLING);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
