/*
 * Stand-in for XRefreshView 3.6.x (com.andview.refreshview.XRefreshView), a library no registry serves.
 * Written from this project's callers; not the library's source. No drag animation: a refresh starts with
 * startRefresh(), a load-more when the RecyclerView inside is scrolled to its end or with notifyLoadMore().
 */
package com.andview.refreshview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.andview.refreshview.callback.IFooterCallBack;
import com.andview.refreshview.callback.IHeaderCallBack;
import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

/**
 * Vertical container for one content view (usually a RecyclerView) with an optional refresh header above it.
 * The load-more footer is the adapter's custom load-more view (BaseRecyclerAdapter.setCustomLoadMoreView).
 */
public class XRefreshView extends LinearLayout {

    private XRefreshViewListener listener;
    private View headerView;
    private IHeaderCallBack headerCallBack;
    private RecyclerView recyclerView;

    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable;
    private boolean autoLoadMore = true;
    private boolean loadComplete;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean moveForHorizontal;
    private boolean moveHeadWhenDisablePullRefresh = true;
    private boolean recyclerViewPullUp = true;
    private boolean releaseToLoadMore;
    private int pinnedTime;
    private long lastRefreshTime = -1;

    private final Runnable hideHeader = new Runnable() {
        @Override
        public void run() {
            if (!refreshing && headerView != null) {
                if (headerCallBack != null) {
                    headerCallBack.onStateNormal();
                    headerCallBack.hide();
                }
                headerView.setVisibility(GONE);
            }
        }
    };

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
            // Only a move towards the end counts, as when the user scrolls down to the last row.
            if (dy > 0 && !view.canScrollVertically(1)) {
                onReachBottom();
            }
        }
    };

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findContent();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (recyclerView == null && child instanceof RecyclerView) {
            attachRecyclerView((RecyclerView) child);
        }
    }

    private void findContent() {
        for (int i = 0; i < getChildCount() && recyclerView == null; i++) {
            View child = getChildAt(i);
            if (child instanceof RecyclerView) {
                attachRecyclerView((RecyclerView) child);
            }
        }
    }

    private void attachRecyclerView(RecyclerView view) {
        recyclerView = view;
        recyclerView.addOnScrollListener(scrollListener);
    }

    /** The footer view set on the content RecyclerView's adapter, if it is a footer. */
    private IFooterCallBack footer() {
        if (recyclerView == null) {
            findContent();
        }
        if (recyclerView != null && recyclerView.getAdapter() instanceof BaseRecyclerAdapter) {
            View view = ((BaseRecyclerAdapter<?>) recyclerView.getAdapter()).getCustomLoadMoreView();
            if (view instanceof IFooterCallBack) {
                return (IFooterCallBack) view;
            }
        }
        return null;
    }

    public void setXRefreshViewListener(XRefreshViewListener listener) {
        this.listener = listener;
    }

    /** The header must implement IHeaderCallBack; it sits above the content and shows while refreshing. */
    public void setCustomHeaderView(View header) {
        if (!(header instanceof IHeaderCallBack)) {
            throw new IllegalArgumentException("headerView must implement IHeaderCallBack");
        }
        if (headerView != null) {
            removeView(headerView);
        }
        if (header.getParent() instanceof ViewGroup) {
            ((ViewGroup) header.getParent()).removeView(header);
        }
        headerView = header;
        headerCallBack = (IHeaderCallBack) header;
        headerView.setVisibility(refreshing ? VISIBLE : GONE);
        addView(headerView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        IFooterCallBack footer = footer();
        if (footer != null) {
            footer.show(enable);
        }
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    /** How long (ms) the header stays after a refresh ends. */
    public void setPinnedTime(int pinnedTime) {
        this.pinnedTime = pinnedTime;
    }

    /**
     * These three setters only store their flag. This stub has no touch handling, so
     * moveForHorizontal, moveHeadWhenDisablePullRefresh and recyclerViewPullUp change nothing
     * here, while the library's view uses them when it decides how to answer a drag.
     */
    public void setMoveForHorizontal(boolean moveForHorizontal) {
        this.moveForHorizontal = moveForHorizontal;
    }

    public void setMoveHeadWhenDisablePullRefresh(boolean moveHead) {
        this.moveHeadWhenDisablePullRefresh = moveHead;
    }

    public void enableRecyclerViewPullUp(boolean enable) {
        this.recyclerViewPullUp = enable;
    }

    public void enableReleaseToLoadMore(boolean enable) {
        this.releaseToLoadMore = enable;
    }

    /** true: everything is loaded, no further load-more is started; false: load-more works again. */
    public void setLoadComplete(boolean complete) {
        loadComplete = complete;
        IFooterCallBack footer = footer();
        if (complete) {
            loadingMore = false;
            if (footer != null) {
                footer.onStateComplete();
            }
        } else if (footer != null) {
            footer.onStateReady();
        }
    }

    /** Starts a refresh as if the user had pulled down: shows the header and calls the listener. */
    public void startRefresh() {
        if (!pullRefreshEnable || refreshing || !isEnabled()) {
            return;
        }
        refreshing = true;
        removeCallbacks(hideHeader);
        if (headerView != null) {
            headerView.setVisibility(VISIBLE);
            headerCallBack.show();
            if (lastRefreshTime > 0) {
                headerCallBack.setRefreshTime(lastRefreshTime);
            }
            headerCallBack.onStateRefreshing();
        }
        if (listener != null) {
            listener.onRefresh();
            listener.onRefresh(false);
        }
    }

    public void stopRefresh() {
        if (!refreshing) {
            return;
        }
        refreshing = false;
        lastRefreshTime = System.currentTimeMillis();
        if (headerCallBack != null) {
            headerCallBack.onStateFinish(true);
        }
        removeCallbacks(hideHeader);
        if (pinnedTime > 0) {
            postDelayed(hideHeader, pinnedTime);
        } else {
            hideHeader.run();
        }
    }

    public void stopLoadMore() {
        stopLoadMore(true);
    }

    public void stopLoadMore(boolean hideFooter) {
        if (!loadingMore) {
            return;
        }
        loadingMore = false;
        IFooterCallBack footer = footer();
        if (footer != null) {
            footer.onStateFinish(hideFooter);
            if (!loadComplete) {
                footer.onStateReady();
            }
        }
    }

    /** Starts a load-more now, as when the user scrolls to the last row (if load-more is possible). */
    public void notifyLoadMore() {
        if (!pullLoadEnable || loadComplete || loadingMore || refreshing) {
            return;
        }
        loadingMore = true;
        IFooterCallBack footer = footer();
        if (footer != null) {
            footer.show(true);
            footer.onStateRefreshing();
        }
        if (listener != null) {
            listener.onLoadMore(false);
        }
    }

    /** The content was scrolled to its end. */
    private void onReachBottom() {
        if (!pullLoadEnable || loadComplete || loadingMore || refreshing) {
            return;
        }
        if (autoLoadMore) {
            notifyLoadMore();
        } else {
            IFooterCallBack footer = footer();
            if (footer != null) {
                footer.callWhenNotAutoLoadMore(this);
                if (releaseToLoadMore) {
                    footer.onReleaseToLoadMore();
                } else {
                    footer.onStateReady();
                }
            }
        }
    }

    /** Callbacks for refresh and load-more. */
    public interface XRefreshViewListener {
        /** @deprecated use onRefresh(boolean) */
        @Deprecated
        void onRefresh();

        /** @param isPullDown true when the user pulled the header down, false when started by code */
        void onRefresh(boolean isPullDown);

        /** @param isSilence true when loaded without showing the footer */
        void onLoadMore(boolean isSilence);

        /**
         * This stub never calls onRelease or onHeaderMove because it has no touch dragging. The
         * library's view reports them while the header is pulled and let go.
         */
        void onRelease(float direction);

        void onHeaderMove(double headerMovePercent, int offsetY);
    }

    /** Listener with empty methods; override the ones needed. */
    public static class SimpleXRefreshListener implements XRefreshViewListener {
        @Override
        public void onRefresh() {
        }

        @Override
        public void onRefresh(boolean isPullDown) {
        }

        @Override
        public void onLoadMore(boolean isSilence) {
        }

        @Override
        public void onRelease(float direction) {
        }

        @Override
        public void onHeaderMove(double headerMovePercent, int offsetY) {
        }
    }
}
