/*
 * Stand-in for SmartRefreshLayout 1.x (not served by any registry here): a header view that
 * SmartRefreshLayout shows above its content while pulling down and refreshing.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {

    /** The view placed above the content. */
    View getView();

    /** Called by the layout when its refresh state changes, so the header can update its text. */
    void onStateChanged(boolean pulling, boolean refreshing);
}
