/*
 * Stand-in for yanzhenjie's SwipeRecyclerView 1.2 (com.yanzhenjie:recyclerview-swipe; the served
 * 1.1.4 extends the support-library RecyclerView and has a one-argument item click). An androidx
 * RecyclerView whose rows get swipe menus: setAdapter wraps the adapter so that each row sits in a
 * SwipeMenuLayout with the menus the SwipeMenuCreator fills for its view type. A left swipe on a row
 * (or smoothOpenRightMenu(position)) shows its right menu; a tap on a menu button calls
 * SwipeMenuItemClickListener.onItemClick(bridge, adapterPosition). Only one row's menu is open at a
 * time. Only the members the app calls, plus smoothOpenRightMenu (a library method) for tests.
 */
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class SwipeMenuRecyclerView extends RecyclerView {

    public static final int LEFT_DIRECTION = 1;
    public static final int RIGHT_DIRECTION = -1;

    private SwipeMenuCreator swipeMenuCreator;
    private SwipeMenuItemClickListener swipeMenuItemClickListener;
    private SwipeMenuLayout openLayout;

    public SwipeMenuRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeMenuRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        this.swipeMenuCreator = creator;
    }

    public void setSwipeMenuItemClickListener(SwipeMenuItemClickListener listener) {
        this.swipeMenuItemClickListener = listener;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        openLayout = null;
        super.setAdapter(adapter == null ? null : new SwipeAdapterWrapper(this, adapter));
    }

    /** Opens the right menu of the row at this adapter position, if that row is laid out. */
    public void smoothOpenRightMenu(int position) {
        ViewHolder holder = findViewHolderForAdapterPosition(position);
        if (holder != null && holder.itemView instanceof SwipeMenuLayout) {
            ((SwipeMenuLayout) holder.itemView).openRightMenu();
        }
    }

    SwipeMenuCreator getSwipeMenuCreator() {
        return swipeMenuCreator;
    }

    SwipeMenuItemClickListener getSwipeMenuItemClickListener() {
        return swipeMenuItemClickListener;
    }

    /** Closes the menu of the row that had one open before {@code layout} opened its own. */
    void onMenuOpened(SwipeMenuLayout layout) {
        if (openLayout != null && openLayout != layout && openLayout.isMenuOpen()) {
            openLayout.closeMenu();
        }
        openLayout = layout;
    }
}
