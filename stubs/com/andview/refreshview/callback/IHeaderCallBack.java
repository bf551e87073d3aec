/*
 * Stand-in for XRefreshView 3.6.x (com.andview.refreshview), a library no registry serves.
 * Written from this project's callers (the header passed to XRefreshView.setCustomHeaderView); not the library's source.
 */
package com.andview.refreshview.callback;

/**
 * A pull-to-refresh header. XRefreshView tells it which state the refresh is in.
 */
public interface IHeaderCallBack {
    /** Normal state: nothing pulled, nothing refreshing. */
    void onStateNormal();

    /** Pulled far enough that releasing starts a refresh. */
    void onStateReady();

    /** A refresh is running. */
    void onStateRefreshing();

    /** The refresh ended, successfully or not. */
    void onStateFinish(boolean success);

    /** The header moved; offsetY is its current offset, deltaY the last step. */
    void onHeaderMove(double headerMovePercent, int offsetY, int deltaY);

    /** Time (ms) of the last refresh. */
    void setRefreshTime(long lastRefreshTime);

    void hide();

    void show();

    int getHeaderHeight();
}
