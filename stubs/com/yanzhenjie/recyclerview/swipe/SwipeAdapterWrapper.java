/*
 * Stand-in for yanzhenjie's SwipeRecyclerView 1.2 (not served in a usable form here): the adapter
 * SwipeMenuRecyclerView sets in place of the app's adapter. Rows are created and bound by the app's
 * adapter; each row view is put in a SwipeMenuLayout with the menus of its view type. Changes the
 * app's adapter reports are passed on.
 */
package com.yanzhenjie.recyclerview.swipe;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * Passes item count, view types, ids, binding and recycling through to the wrapped adapter, and
 * builds each row by putting the inner holder's view inside a SwipeMenuLayout whose two menus the
 * recycler's SwipeMenuCreator fills for that view type. The forward observer is registered only
 * while the wrapper is attached, and re-issues the inner adapter's change notices. Binding first
 * closes any open menu, so a reused row never shows a menu left open from an earlier item.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
class SwipeAdapterWrapper extends RecyclerView.Adapter<SwipeAdapterWrapper.Holder> {

    static final class Holder extends RecyclerView.ViewHolder {
        final SwipeMenuLayout menuLayout;
        final RecyclerView.ViewHolder inner;

        Holder(SwipeMenuLayout menuLayout, RecyclerView.ViewHolder inner) {
            super(menuLayout);
            this.menuLayout = menuLayout;
            this.inner = inner;
        }
    }

    private final SwipeMenuRecyclerView recyclerView;
    private final RecyclerView.Adapter inner;

    private final RecyclerView.AdapterDataObserver forward = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
            notifyItemRangeChanged(positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            for (int i = 0; i < itemCount; i++) {
                notifyItemMoved(fromPosition + i, toPosition + i);
            }
        }
    };

    SwipeAdapterWrapper(SwipeMenuRecyclerView recyclerView, RecyclerView.Adapter inner) {
        this.recyclerView = recyclerView;
        this.inner = inner;
        setHasStableIds(inner.hasStableIds());
    }

    @Override
    public int getItemCount() {
        return inner.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return inner.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return inner.getItemId(position);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder innerHolder = inner.createViewHolder(parent, viewType);
        View content = innerHolder.itemView;
        ViewGroup.LayoutParams contentParams = content.getLayoutParams();
        RecyclerView.LayoutParams rowParams;
        if (contentParams instanceof ViewGroup.MarginLayoutParams) {
            rowParams = new RecyclerView.LayoutParams((ViewGroup.MarginLayoutParams) contentParams);
        } else if (contentParams != null) {
            rowParams = new RecyclerView.LayoutParams(contentParams);
        } else {
            rowParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        SwipeMenuLayout layout = new SwipeMenuLayout(parent.getContext(), recyclerView);
        layout.setLayoutParams(rowParams);
        int contentHeight = rowParams.height == ViewGroup.LayoutParams.MATCH_PARENT
                ? ViewGroup.LayoutParams.MATCH_PARENT : rowParams.height;
        layout.setContent(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, contentHeight));

        SwipeMenu leftMenu = new SwipeMenu(SwipeMenuRecyclerView.LEFT_DIRECTION);
        SwipeMenu rightMenu = new SwipeMenu(SwipeMenuRecyclerView.RIGHT_DIRECTION);
        SwipeMenuCreator creator = recyclerView.getSwipeMenuCreator();
        if (creator != null) {
            creator.onCreateMenu(leftMenu, rightMenu, viewType);
        }
        final Holder holder = new Holder(layout, innerHolder);
        layout.setMenus(leftMenu, rightMenu, (menuLayout, direction, index) -> {
            SwipeMenuItemClickListener listener = recyclerView.getSwipeMenuItemClickListener();
            if (listener != null) {
                listener.onItemClick(new SwipeMenuBridge(menuLayout, direction, index), holder.getBindingAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position, @NonNull List<Object> payloads) {
        if (holder.menuLayout.isMenuOpen()) {
            holder.menuLayout.closeMenu();
        }
        inner.onBindViewHolder(holder.inner, position, payloads);
    }

    @Override
    public void onViewRecycled(@NonNull Holder holder) {
        inner.onViewRecycled(holder.inner);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        inner.registerAdapterDataObserver(forward);
        inner.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        inner.unregisterAdapterDataObserver(forward);
        inner.onDetachedFromRecyclerView(recyclerView);
    }
}
