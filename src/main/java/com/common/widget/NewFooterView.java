/*
 * Supplies an XRefreshView footer that draws nothing of its own. Every state callback is empty, so
 * the footer never changes appearance as loading proceeds.
 */
package com.common.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.callback.IFooterCallBack;

public class NewFooterView extends LinearLayout implements IFooterCallBack {

    public NewFooterView(Context context) {
        super(context);
    }

    public NewFooterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NewFooterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Left empty, so nothing happens here when auto load-more is off.
     */
    @Override
    public void callWhenNotAutoLoadMore(XRefreshView xRefreshView) {

    }

    @Override
    public void onStateReady() {

    }

    @Override
    public void onStateRefreshing() {

    }

    @Override
    public void onReleaseToLoadMore() {

    }

    @Override
    public void onStateFinish(boolean b) {

    }

    @Override
    public void onStateComplete() {

    }

    @Override
    public void show(boolean b) {

    }

    @Override
    public int getFooterHeight() {
        // Always reports zero height, and isShowing always reports false, whatever show was called
        // with.
        return 0;
    }

    @Override
    public boolean isShowing() {
        return false;
    }
}
