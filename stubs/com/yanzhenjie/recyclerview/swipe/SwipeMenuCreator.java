/*
 * Stand-in for yanzhenjie's SwipeRecyclerView 1.2 (com.yanzhenjie:recyclerview-swipe; the served 1.1.4
 * is support-library based with another listener signature): fills the left and right menus of the
 * rows of one view type.
 */
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType);
}
