/*
 * A row of dot indicators for a pager, with one highlighted dot for the current page. setPageCount
 * sets how many dots exist. Each setCurrentPage call then removes every dot and rebuilds the row,
 * so setPageCount must come first, and a count of 0 leaves the row empty. An index outside 0 …
 * count-1 leaves every dot unselected.
 */
package com.raltenia.cakell.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.raltenia.cakell.R;

/**
 * 类描述：点滑动位置指示器
 */
public class PositionBar extends LinearLayout {
    private int photoCount;// 需要显示的图片个数
    private Context mContext;
    /**
     * The field initializer runs after the superclass constructor, so getContext() is already
     * available. Each dot gets 2 dp of horizontal padding.
     */
    int padding = dip2px(getContext(), 2);
    private LayoutParams params;
    private int dimbig = R.drawable.shape_banner_selected;//选中R.drawable.shape_banner_selected
    private int dimsmall = R.drawable.shape_banner_unselected;//未选中R.drawable.shape_banner_unselected
    private LayoutParams otherparams;

    public PositionBar(Context context) {
        super(context);
        init(context, 10, 3);
    }

    public PositionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, 10, 3);
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Converts dp to pixels, rounding to the nearest pixel, e.g. 2 dp at density 2.75 gives
        // 5.5 + 0.5 = 6.0, so 6 px.
        return (int) (dpValue * scale + 0.5f);
    }

    private void init(Context context, int radius, int mRadius) {
        mContext = context;
        params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        otherparams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        otherparams.gravity = Gravity.CENTER_VERTICAL;
        // Only unselected dots get side margins, given in raw pixels (3 px from the constructors,
        // 9 px from the white variant), not in dp.
        otherparams.setMargins(mRadius, 0, mRadius, 0);// 中间间隔
    }

    public void setPageCount(int count) {
        photoCount = count;
    }

    public void setCurrentPage(int currentPageIndex, boolean iswhite) {
        if (iswhite) {//白色点
            dimbig = R.drawable.shape_banner_selected;
            dimsmall = R.drawable.shape_banner_unselected;
            // Builds new layout params with wider margins. They take effect only because
            // setCurrentPage below rebuilds every dot.
            init(mContext, 15, 9);
        }
        setCurrentPage(currentPageIndex);
    }

    /**
     * @param currentPageIndex 选中的下标
     */
    public void setCurrentPage(int currentPageIndex) {
        removeAllViews();
        for (int i = 0; i < photoCount; i++) {
            ImageView img = new ImageView(mContext);
            img.setPadding(padding, 0, padding, 0);
            // The selected dot uses the margin-free params, so it sits tighter against its
            // neighbours than the others do.
            if (currentPageIndex == i) {// 选中的点
                img.setImageResource(dimbig);
                img.setLayoutParams(params);
            } else { // 未选中的点
                img.setImageResource(dimsmall);
                img.setLayoutParams(otherparams);
            }
            addView(img);
        }
    }
}
