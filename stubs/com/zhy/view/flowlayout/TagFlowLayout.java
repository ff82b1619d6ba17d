/*
 * Stand-in for hongyang's FlowLayout (com.zhy:flowlayout-lib, not served by any registry here): a
 * FlowLayout whose tags come from a TagAdapter. Each tag view is wrapped in a checkable frame (the
 * tag view duplicates the frame's state, so state_checked selectors work); a tap toggles the tag's
 * checked state (at most max_select checked, attribute app:max_select, -1 = no limit; with 1 a tap
 * moves the check) and then calls OnTagClickListener.onTagClick(frame, position, this).
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.LinkedHashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {

    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    private TagAdapter<?> adapter;
    private OnTagClickListener onTagClickListener;
    private final int maxSelect;
    private final Set<Integer> selected = new LinkedHashSet<>();

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        maxSelect = attrs != null ? attrs.getAttributeIntValue(APP_NS, "max_select", -1) : -1;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.setOnDataChanged(this::changeAdapter);
        changeAdapter();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void changeAdapter() {
        removeAllViews();
        selected.clear();
        TagAdapter tagAdapter = adapter;
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            View tagView = tagAdapter.getView(this, i, tagAdapter.getItem(i));
            TagView frame = new TagView(getContext());
            ViewGroup.LayoutParams lp = tagView.getLayoutParams();
            if (lp != null) {
                frame.setLayoutParams(generateLayoutParams(lp));
            } else {
                MarginLayoutParams margins = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                int m = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
                margins.setMargins(m, m, m, m);
                frame.setLayoutParams(margins);
            }
            tagView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            tagView.setDuplicateParentStateEnabled(true);
            frame.addView(tagView);
            addView(frame);
            if (tagAdapter.getPreCheckedList().contains(i)) {
                frame.setChecked(true);
                selected.add(i);
            }
            final int position = i;
            frame.setOnClickListener(v -> {
                doSelect(frame, position);
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(frame, position, TagFlowLayout.this);
                }
            });
            // A click on the tag's own view counts as a click on its tag.
            tagView.setOnClickListener(v -> frame.performClick());
        }
    }

    /**
     * Only the frames' checked states change here, while the zhy TagFlowLayout also calls the
     * adapter's onSelected and unSelected hooks on each change. This stub's TagAdapter does not
     * have those hooks.
     */
    private void doSelect(TagView frame, int position) {
        if (!frame.isChecked()) {
            if (maxSelect == 1 && selected.size() == 1) {
                int previous = selected.iterator().next();
                ((TagView) getChildAt(previous)).setChecked(false);
                selected.clear();
            } else if (maxSelect > 0 && selected.size() >= maxSelect) {
                return;
            }
            frame.setChecked(true);
            selected.add(position);
        } else {
            frame.setChecked(false);
            selected.remove(position);
        }
    }

    /** The frame around one tag view; checkable, so the tag view can show state_checked. */
    static class TagView extends FrameLayout implements Checkable {
        private static final int[] CHECKED_STATE = {android.R.attr.state_checked};
        private boolean checked;

        TagView(Context context) {
            super(context);
        }

        @Override
        public int[] onCreateDrawableState(int extraSpace) {
            int[] states = super.onCreateDrawableState(extraSpace + 1);
            if (checked) {
                mergeDrawableStates(states, CHECKED_STATE);
            }
            return states;
        }

        @Override
        public void setChecked(boolean checked) {
            if (this.checked != checked) {
                this.checked = checked;
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void toggle() {
            setChecked(!checked);
        }
    }
}
