package com.raltenia.cakell.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * FrameLayout around a page's content that can lay a loading spinner or a load-failure notice
 * over it. Both overlays are built in code on first use and added on top of the children.
 */
public class FrameLayout4Loading extends FrameLayout {
    private View loadingView;
    private View exceptionView;

    public FrameLayout4Loading(Context context) {
        super(context);
    }

    public FrameLayout4Loading(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FrameLayout4Loading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Covers the content with a spinner; also hides a failure notice shown before.
     */
    public void showLoadingView() {
        if (exceptionView != null) {
            exceptionView.setVisibility(GONE);
        }
        if (loadingView == null) {
            FrameLayout cover = newCover();
            ProgressBar progressBar = new ProgressBar(getContext());
            cover.addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            loadingView = cover;
            addView(loadingView);
        }
        loadingView.setVisibility(VISIBLE);
        loadingView.bringToFront();
    }

    public void hideLoadingView() {
        if (loadingView != null) {
            loadingView.setVisibility(GONE);
        }
    }

    /**
     * Covers the content with "加载失败" until the next showLoadingView.
     */
    public void showDefaultExceptionView() {
        if (exceptionView == null) {
            FrameLayout cover = newCover();
            TextView text = new TextView(getContext());
            text.setText("加载失败");
            text.setTextColor(Color.GRAY);
            cover.addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            exceptionView = cover;
            addView(exceptionView);
        }
        exceptionView.setVisibility(VISIBLE);
        exceptionView.bringToFront();
    }

    /**
     * A full-size white layer that swallows touches meant for the content below.
     */
    private FrameLayout newCover() {
        FrameLayout cover = new FrameLayout(getContext());
        cover.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        cover.setBackgroundColor(Color.WHITE);
        cover.setClickable(true);
        return cover;
    }
}
