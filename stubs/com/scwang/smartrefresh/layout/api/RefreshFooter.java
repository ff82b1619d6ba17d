/*
 * Stand-in for SmartRefreshLayout 1.x (not served by any registry here): a footer view that
 * SmartRefreshLayout shows below its content while pulling up and loading more.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {

    /** The view placed below the content. */
    View getView();

    /** Called by the layout when its load-more state changes, so the footer can update its text. */
    void onStateChanged(boolean pulling, boolean loading, boolean noMoreData);
}
