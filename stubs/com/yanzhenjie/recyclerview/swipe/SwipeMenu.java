/*
 * Stand-in for yanzhenjie's SwipeRecyclerView 1.2 (not served in a usable form here): the left or
 * right menu of a row, a list of SwipeMenuItems filled by the SwipeMenuCreator.
 */
package com.yanzhenjie.recyclerview.swipe;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {

    private final int direction;
    private final List<SwipeMenuItem> items = new ArrayList<>();

    SwipeMenu(int direction) {
        this.direction = direction;
    }

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }

    int getDirection() {
        return direction;
    }

    List<SwipeMenuItem> getMenuItems() {
        return items;
    }
}
