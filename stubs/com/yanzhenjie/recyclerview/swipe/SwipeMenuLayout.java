/*
 * Stand-in for yanzhenjie's SwipeRecyclerView 1.2 (not served in a usable form here): the frame the
 * SwipeMenuRecyclerView puts around each row: the row's own view, plus its left and right menus as
 * rows of buttons that are hidden until opened. A horizontal swipe to the left opens the right menu
 * (to the right: closes it, or opens the left menu); a tap on the row while a menu is open closes it.
 * No drag animation: the menu snaps open and the row shifts by the menu's width.
 */
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds one row view and up to two button strips built from SwipeMenus; an empty menu gets no
 * strip, so a swipe toward it does nothing. Opening a menu first closes any open one, shows its
 * strip and tells the owning SwipeMenuRecyclerView, then leaves it to onLayout to shift the row by
 * the strip's measured width. Touch handling takes over the gesture once horizontal movement
 * passes the touch slop and is larger than vertical movement, and on release the sign of the total
 * movement decides between opening and closing.
 */
public class SwipeMenuLayout extends FrameLayout {

    interface OnMenuItemClick {
        void onClick(SwipeMenuLayout layout, int direction, int index);
    }

    private final SwipeMenuRecyclerView owner;
    private final int touchSlop;
    private View content;
    private LinearLayout leftMenuView;
    private LinearLayout rightMenuView;
    /** 0 closed, else SwipeMenuRecyclerView.LEFT_DIRECTION / RIGHT_DIRECTION. */
    private int openDirection;
    private float downX;
    private float downY;
    private boolean swiping;
    private boolean tapToClose;

    SwipeMenuLayout(Context context, SwipeMenuRecyclerView owner) {
        super(context);
        this.owner = owner;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    void setContent(View content, LayoutParams params) {
        this.content = content;
        addView(content, params);
    }

    void setMenus(SwipeMenu left, SwipeMenu right, OnMenuItemClick click) {
        leftMenuView = buildMenu(left, Gravity.START, click);
        rightMenuView = buildMenu(right, Gravity.END, click);
    }

    private LinearLayout buildMenu(SwipeMenu menu, int gravity, OnMenuItemClick click) {
        if (menu.getMenuItems().isEmpty()) {
            return null;
        }
        LinearLayout menuView = new LinearLayout(getContext());
        menuView.setOrientation(LinearLayout.HORIZONTAL);
        menuView.setVisibility(GONE);
        for (int i = 0; i < menu.getMenuItems().size(); i++) {
            SwipeMenuItem item = menu.getMenuItems().get(i);
            TextView button = new TextView(getContext());
            button.setGravity(Gravity.CENTER);
            if (item.getText() != null) {
                button.setText(item.getText());
            }
            if (item.getTextColor() != null) {
                button.setTextColor(item.getTextColor());
            }
            if (item.getTextSize() > 0) {
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTextSize());
            }
            if (item.getBackgroundColor() != null) {
                button.setBackgroundColor(item.getBackgroundColor());
            }
            final int index = i;
            final int direction = menu.getDirection();
            button.setOnClickListener(v -> click.onClick(this, direction, index));
            menuView.addView(button, new LinearLayout.LayoutParams(item.getWidth(), item.getHeight()));
        }
        addView(menuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                gravity | Gravity.CENTER_VERTICAL));
        return menuView;
    }

    boolean isMenuOpen() {
        return openDirection != 0;
    }

    void openRightMenu() {
        open(SwipeMenuRecyclerView.RIGHT_DIRECTION);
    }

    void openLeftMenu() {
        open(SwipeMenuRecyclerView.LEFT_DIRECTION);
    }

    private void open(int direction) {
        LinearLayout menuView = direction == SwipeMenuRecyclerView.RIGHT_DIRECTION ? rightMenuView : leftMenuView;
        if (menuView == null) {
            return;
        }
        closeMenu();
        openDirection = direction;
        menuView.setVisibility(VISIBLE);
        owner.onMenuOpened(this);
        requestLayout();
    }

    /** Hides the open menu, if any, and puts the row back in place. */
    public void closeMenu() {
        openDirection = 0;
        if (leftMenuView != null) {
            leftMenuView.setVisibility(GONE);
        }
        if (rightMenuView != null) {
            rightMenuView.setVisibility(GONE);
        }
        if (content != null) {
            content.setTranslationX(0);
        }
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (content != null) {
            if (openDirection == SwipeMenuRecyclerView.RIGHT_DIRECTION && rightMenuView != null) {
                content.setTranslationX(-rightMenuView.getWidth());
            } else if (openDirection == SwipeMenuRecyclerView.LEFT_DIRECTION && leftMenuView != null) {
                content.setTranslationX(leftMenuView.getWidth());
            } else {
                content.setTranslationX(0);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                swiping = false;
                tapToClose = isMenuOpen() && !isOnOpenMenu(ev);
                return tapToClose;
            case MotionEvent.ACTION_MOVE: {
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (!swiping && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    swiping = true;
                    ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    return true;
                }
                return false;
            }
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps the gesture when the row view itself does not take touches.
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (!swiping && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    swiping = true;
                    ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (swiping) {
                    swipe(ev.getX() - downX);
                } else if (tapToClose) {
                    closeMenu();
                }
                swiping = false;
                tapToClose = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                swiping = false;
                tapToClose = false;
                return true;
            default:
                return true;
        }
    }

    private void swipe(float dx) {
        if (dx < 0) {
            if (openDirection == SwipeMenuRecyclerView.LEFT_DIRECTION) {
                closeMenu();
            } else {
                openRightMenu();
            }
        } else if (dx > 0) {
            if (openDirection == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                closeMenu();
            } else {
                openLeftMenu();
            }
        }
    }

    private boolean isOnOpenMenu(MotionEvent ev) {
        View menuView = openDirection == SwipeMenuRecyclerView.RIGHT_DIRECTION ? rightMenuView : leftMenuView;
        return menuView != null && ev.getX() >= menuView.getLeft() && ev.getX() < menuView.getRight();
    }
}
