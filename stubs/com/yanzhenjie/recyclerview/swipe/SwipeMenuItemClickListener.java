/*
 * Stand-in for yanzhenjie's SwipeRecyclerView 1.2 (not served in a usable form here): called when a
 * menu item of a row is tapped, with the menu (bridge) and the row's adapter position.
 */
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuItemClickListener {
    void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition);
}
