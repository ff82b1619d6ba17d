/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout, not served by any
 * registry here). A ViewGroup wrapping one content child (declared in XML), with a header above it
 * and a footer below it:
 *  - pull down while the content is at its top (or autoRefresh()) -> refreshing, header shown,
 *    OnRefreshListener.onRefresh; finishRefresh() ends it;
 *  - pull up while the content is at its end, or scroll the content to its end, with load-more
 *    enabled -> loading, footer shown, OnLoadMoreListener.onLoadMore; finishLoadMore() ends it;
 *  - finishLoadMoreWithNoMoreData()/setNoMoreData(true) stop load-more until setNoMoreData(false).
 * No animations: the header/footer snap in and out. Only the members the app calls.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.core.view.ScrollingView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayDeque;

/**
 * Here the header and footer snap in or out at once, with no sliding or spring-back. The library
 * animates them. Dragging here moves the content by half the finger travel, clamped at two and a
 * half header or footer heights. The library follows the finger up to the header height and then
 * damps the pull ever more strongly as it nears that limit.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private RefreshHeader header;
    private RefreshFooter footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    private boolean enableLoadMore;
    private boolean loadMoreSetManually;
    private boolean enableLoadMoreWhenContentNotFull = true;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private float downX;
    private float downY;
    /** 0: no drag; 1: pulling the header down; -1: pulling the footer up. */
    private int dragging;
    /** Drag offset in px while dragging: positive shows the header, negative the footer. */
    private int spinner;

    private RecyclerView observedRecycler;
    private final RecyclerView.OnScrollListener recyclerScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0) {
                checkAutoLoadMore();
            }
        }
    };
    private final ViewTreeObserver.OnScrollChangedListener treeScrollListener = this::checkAutoLoadMore;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClipToPadding(true);
        setClipChildren(true);
    }

    // ---- configuration ----

    public RefreshLayout setRefreshHeader(@NonNull RefreshHeader newHeader) {
        if (header != null && header.getView().getParent() == this) {
            removeView(header.getView());
        }
        header = newHeader;
        View view = newHeader.getView();
        if (view.getParent() == null) {
            addView(view, 0, new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        updateChrome();
        return this;
    }

    public RefreshLayout setRefreshFooter(@NonNull RefreshFooter newFooter) {
        if (footer != null && footer.getView().getParent() == this) {
            removeView(footer.getView());
        }
        footer = newFooter;
        View view = newFooter.getView();
        if (view.getParent() == null) {
            addView(view, new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        newFooter.onStateChanged(false, loading, noMoreData);
        updateChrome();
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    /** Also turns load-more on, unless setEnableLoadMore was called before (as the library does). */
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        if (!loadMoreSetManually) {
            enableLoadMore = listener != null;
        }
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        loadMoreSetManually = true;
        enableLoadMore = enabled;
        return this;
    }

    /** Whether load-more may fire while the content is shorter than the layout (default true). */
    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        enableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    // ---- state ----

    /**
     * Shows the header in the refreshing state at once and calls the refresh listener from the main
     * looper right after the current call returns (the library calls it after its animation).
     * Returns false while already refreshing or loading.
     */
    public boolean autoRefresh() {
        if (refreshing || loading) {
            return false;
        }
        ensureHeader();
        refreshing = true;
        header.onStateChanged(false, true);
        updateChrome();
        handler.post(() -> {
            if (refreshing && refreshListener != null) {
                refreshListener.onRefresh(this);
            }
        });
        return true;
    }

    /**
     * This hides the header at once. The library's finishRefresh() keeps the refreshing header up
     * for a short minimum time, briefly shows its finished state, and then slides it away.
     */
    @Override
    public RefreshLayout finishRefresh() {
        if (refreshing) {
            refreshing = false;
            if (header != null) {
                header.onStateChanged(false, false);
            }
            updateChrome();
        }
        return this;
    }

    /**
     * This hides the footer at once. The library first shows the footer's finished state and then
     * slides it away.
     */
    @Override
    public RefreshLayout finishLoadMore() {
        if (loading) {
            loading = false;
            if (footer != null) {
                footer.onStateChanged(false, false, noMoreData);
            }
            updateChrome();
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
        if (footer != null) {
            footer.onStateChanged(false, false, true);
        }
        updateChrome();
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMore) {
        noMoreData = noMore;
        if (footer != null) {
            footer.onStateChanged(false, loading, noMore);
        }
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    private boolean canRefresh() {
        return !refreshing && !loading;
    }

    private boolean canLoadMore() {
        return enableLoadMore && !noMoreData && !refreshing && !loading;
    }

    private void startRefresh() {
        ensureHeader();
        refreshing = true;
        header.onStateChanged(false, true);
        updateChrome();
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        ensureFooter();
        loading = true;
        footer.onStateChanged(false, true, noMoreData);
        updateChrome();
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    private void ensureHeader() {
        if (header == null) {
            setRefreshHeader(new ClassicsHeader(getContext()));
        }
    }

    private void ensureFooter() {
        if (footer == null) {
            setRefreshFooter(new ClassicsFooter(getContext()));
        }
    }

    /** Shows the header/footer only while they are pulled out or busy, and lays out again. */
    private void updateChrome() {
        int offset = currentOffset();
        if (header != null) {
            header.getView().setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        }
        if (footer != null) {
            footer.getView().setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
        }
        requestLayout();
    }

    private int currentOffset() {
        if (dragging != 0) {
            return spinner;
        }
        if (refreshing) {
            return headerHeight();
        }
        if (loading) {
            return -footerHeight();
        }
        return 0;
    }

    private int headerHeight() {
        int h = header != null ? header.getView().getMeasuredHeight() : 0;
        return h > 0 ? h : dp(60);
    }

    private int footerHeight() {
        int h = footer != null ? footer.getView().getMeasuredHeight() : 0;
        return h > 0 ? h : dp(50);
    }

    // ---- gestures ----

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = 0;
                spinner = 0;
                break;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - downY;
                float dx = ev.getX() - downX;
                if (dragging == 0 && Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)) {
                    View target = findScrollTarget();
                    if (dy > 0 && canRefresh() && !canScroll(target, -1)) {
                        dragging = 1;
                        ensureHeader();
                    } else if (dy < 0 && canLoadMore() && !canScroll(target, 1)
                            && (enableLoadMoreWhenContentNotFull || canScroll(target, -1))) {
                        dragging = -1;
                        ensureFooter();
                    }
                    if (dragging != 0) {
                        // The children lose this gesture from here on.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (dragging != 0) {
                    drag(ev.getY());
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging != 0) {
                    drag(ev.getY());
                    int direction = dragging;
                    boolean passed = ev.getActionMasked() == MotionEvent.ACTION_UP
                            && Math.abs(spinner) >= (direction > 0 ? headerHeight() : footerHeight());
                    dragging = 0;
                    spinner = 0;
                    if (passed && direction > 0) {
                        startRefresh();
                    } else if (passed) {
                        startLoadMore();
                    } else {
                        if (direction > 0 && header != null) {
                            header.onStateChanged(false, refreshing);
                        } else if (direction < 0 && footer != null) {
                            footer.onStateChanged(false, loading, noMoreData);
                        }
                        updateChrome();
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The pull is (finger travel past the touch slop) × 0.5, clamped to [0, 2.5 × height] for the
     * header or [-2.5 × height, 0] for the footer. For example, with a 60 px header, a 220 px pull
     * after an 8 px slop gives spinner = 106, which passes the release threshold of 60.
     */
    private void drag(float y) {
        float moved = (y - downY - Math.signum(dragging) * touchSlop) * 0.5f;
        if (dragging > 0) {
            int max = headerHeight() * 5 / 2;
            spinner = (int) Math.max(0, Math.min(moved, max));
            header.onStateChanged(spinner >= headerHeight(), false);
        } else {
            int max = footerHeight() * 5 / 2;
            spinner = (int) Math.min(0, Math.max(moved, -max));
            footer.onStateChanged(-spinner >= footerHeight(), false, noMoreData);
        }
        updateChrome();
    }

    private void checkAutoLoadMore() {
        if (dragging != 0 || !canLoadMore()) {
            return;
        }
        View target = findScrollTarget();
        if (target == null || !target.isShown() || canScroll(target, 1)) {
            return;
        }
        if (enableLoadMoreWhenContentNotFull || canScroll(target, -1)) {
            startLoadMore();
        }
    }

    private static boolean canScroll(View view, int direction) {
        return view != null && view.canScrollVertically(direction);
    }

    /** The first scrolling view in the content (the content itself if it scrolls). */
    private View findScrollTarget() {
        View content = getContent();
        if (content == null) {
            return null;
        }
        ArrayDeque<View> queue = new ArrayDeque<>();
        queue.add(content);
        while (!queue.isEmpty()) {
            View view = queue.poll();
            if (view.getVisibility() != VISIBLE) {
                continue;
            }
            if (view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView
                    || view instanceof WebView) {
                return view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    queue.add(group.getChildAt(i));
                }
            }
        }
        return content;
    }

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!isChrome(child)) {
                return child;
            }
        }
        return null;
    }

    private boolean isChrome(View child) {
        return (header != null && child == header.getView()) || (footer != null && child == footer.getView());
    }

    private void observeScrollTarget() {
        View target = findScrollTarget();
        RecyclerView recycler = target instanceof RecyclerView ? (RecyclerView) target : null;
        if (recycler != observedRecycler) {
            if (observedRecycler != null) {
                observedRecycler.removeOnScrollListener(recyclerScrollListener);
            }
            observedRecycler = recycler;
            if (recycler != null) {
                recycler.addOnScrollListener(recyclerScrollListener);
            }
        }
    }

    // ---- children and layout ----

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && header == null) {
                header = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && footer == null) {
                footer = (RefreshFooter) child;
            }
        }
        updateChrome();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(treeScrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(treeScrollListener);
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int contentWidth = 0;
        int contentHeight = 0;
        int innerWidth = Math.max(0, MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight());
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (isChrome(child)) {
                child.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            } else {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                contentWidth = Math.max(contentWidth, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
                contentHeight = Math.max(contentHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
        }
        setMeasuredDimension(
                resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int offset = currentOffset();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (header != null && child == header.getView()) {
                child.layout(left, top + offset - h, left + w, top + offset);
            } else if (footer != null && child == footer.getView()) {
                child.layout(left, bottom + offset, left + w, bottom + offset + h);
            } else {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int cl = left + lp.leftMargin;
                int ct = top + lp.topMargin + offset;
                child.layout(cl, ct, cl + w, ct + h);
            }
        }
        observeScrollTarget();
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
