/*
 * Stand-in for XRefreshView 3.6.x (com.andview.refreshview.XRefreshViewFooter), a library no registry serves.
 * Written from this project's callers (SpotOilFragment passes one to setCustomLoadMoreView); not the library's
 * source. Built in code (no library resources): a progress spinner and a status line.
 */
package com.andview.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.andview.refreshview.callback.IFooterCallBack;

/**
 * Default load-more footer: shows what the load-more is doing; when load-more is not automatic a tap on it
 * starts one.
 */
public class XRefreshViewFooter extends LinearLayout implements IFooterCallBack {

    private final ProgressBar progressBar;
    private final TextView hintView;
    private boolean showing = true;

    public XRefreshViewFooter(Context context) {
        this(context, null);
    }

    public XRefreshViewFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progressBar.setVisibility(GONE);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        hintView = new TextView(context);
        hintView.setPadding(padding, 0, 0, 0);
        addView(hintView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        onStateReady();
    }

    @Override
    public void callWhenNotAutoLoadMore(final XRefreshView xRefreshView) {
        hintView.setText("点击加载更多");
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                xRefreshView.notifyLoadMore();
            }
        });
    }

    @Override
    public void onStateReady() {
        progressBar.setVisibility(GONE);
        hintView.setText("上拉加载更多");
        show(showing);
    }

    @Override
    public void onStateRefreshing() {
        progressBar.setVisibility(VISIBLE);
        hintView.setText("正在加载...");
        show(true);
    }

    @Override
    public void onReleaseToLoadMore() {
        progressBar.setVisibility(GONE);
        hintView.setText("松开加载更多");
    }

    @Override
    public void onStateFinish(boolean hideFooter) {
        progressBar.setVisibility(GONE);
        hintView.setText("加载完成");
        if (hideFooter) {
            show(false);
        }
    }

    @Override
    public void onStateComplete() {
        progressBar.setVisibility(GONE);
        hintView.setText("没有更多数据了");
        show(true);
    }

    @Override
    public void show(boolean show) {
        showing = show;
        setVisibility(show ? VISIBLE : GONE);
    }

    @Override
    public boolean isShowing() {
        return showing;
    }

    @Override
    public int getFooterHeight() {
        return getMeasuredHeight();
    }
}
