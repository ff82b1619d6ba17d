/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout, not served by any
 * registry here): the refresh-layout interface the listeners receive. Only the members the app calls.
 */
package com.scwang.smartrefresh.layout.api;

/**
 * The refresh layout as seen by the refresh and load-more listeners.
 */
public interface RefreshLayout {

    /** Ends the refresh state and hides the header. */
    RefreshLayout finishRefresh();

    /** Ends the load-more state and hides the footer. */
    RefreshLayout finishLoadMore();

    /** Ends the load-more state and marks that there is nothing more to load. */
    RefreshLayout finishLoadMoreWithNoMoreData();

    /** Sets or clears the "no more data" mark; while set, load-more does not fire. */
    RefreshLayout setNoMoreData(boolean noMoreData);

    boolean isRefreshing();

    boolean isLoading();
}
