/*
 * Stand-in for yanzhenjie's SwipeRecyclerView 1.2 (not served in a usable form here): what the item
 * click listener gets about the tapped menu button: which menu (getDirection:
 * SwipeMenuRecyclerView.LEFT_DIRECTION / RIGHT_DIRECTION), the button's index in that menu
 * (getPosition), and closeMenu() to close the row's menu.
 */
package com.yanzhenjie.recyclerview.swipe;

public class SwipeMenuBridge {

    private final SwipeMenuLayout layout;
    private final int direction;
    private final int position;

    SwipeMenuBridge(SwipeMenuLayout layout, int direction, int position) {
        this.layout = layout;
        this.direction = direction;
        this.position = position;
    }

    public void closeMenu() {
        layout.closeMenu();
    }

    public int getDirection() {
        return direction;
    }

    public int getPosition() {
        return position;
    }
}
