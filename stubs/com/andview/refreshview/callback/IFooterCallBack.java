/*
 * Stand-in for XRefreshView 3.6.x (com.andview.refreshview), a library no registry serves.
 * Written from this project's callers (com.common.widget.NewFooterView implements it); not the library's source.
 */
package com.andview.refreshview.callback;

import com.andview.refreshview.XRefreshView;

/**
 * A load-more footer. XRefreshView tells it which state the load-more is in.
 */
public interface IFooterCallBack {
    /** Load-more is not started by reaching the bottom; the footer may offer its own trigger. */
    void callWhenNotAutoLoadMore(XRefreshView xRefreshView);

    /** Normal state, waiting for a load-more. */
    void onStateReady();

    /** A load-more is running. */
    void onStateRefreshing();

    /** The list was pulled up far enough that releasing starts a load-more. */
    void onReleaseToLoadMore();

    /** The load-more ended; hideFooter says whether the footer should go away. */
    void onStateFinish(boolean hideFooter);

    /** Everything is loaded; there is no more to come. */
    void onStateComplete();

    void show(boolean show);

    boolean isShowing();

    int getFooterHeight();
}
