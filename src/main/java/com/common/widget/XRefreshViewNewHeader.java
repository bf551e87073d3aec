/*
 * Builds a pull-to-refresh header in code and lets XRefreshView drive it through the
 * IHeaderCallBack state methods. Each state method shows or hides the spinner and swaps the status
 * text, while hide and show toggle the whole row. Both constructors end in initView, which applies
 * the normal state, so the header is never blank before the first pull.
 */
package com.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.andview.refreshview.callback.IHeaderCallBack;

/**
 * XRefreshView 的下拉刷新头：一个小进度圈和一行状态文字，控件在代码里创建。
 */
public class XRefreshViewNewHeader extends LinearLayout implements IHeaderCallBack {

    private ProgressBar progressBar;
    private TextView stateTxt;
    private long lastRefreshTime;

    public XRefreshViewNewHeader(Context context) {
        super(context);
        initView(context);
    }

    public XRefreshViewNewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * The 12dp padding is converted to pixels and truncated: at density 2.0 it gives 24px above
     * and below the row and 24px between spinner and text.
     */
    private void initView(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        // The small platform spinner style keeps the row short; it starts hidden, and only
        // onStateRefreshing makes it visible.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progressBar.setVisibility(GONE);
        addView(progressBar);
        stateTxt = new TextView(context);
        stateTxt.setPadding(padding, 0, 0, 0);
        addView(stateTxt);
        onStateNormal();
    }

    @Override
    public void onStateNormal() {
        progressBar.setVisibility(GONE);
        stateTxt.setText("下拉刷新");
    }

    @Override
    public void onStateReady() {
        progressBar.setVisibility(GONE);
        stateTxt.setText("松开刷新");
    }

    @Override
    public void onStateRefreshing() {
        progressBar.setVisibility(VISIBLE);
        stateTxt.setText("正在刷新...");
    }

    @Override
    public void onStateFinish(boolean success) {
        progressBar.setVisibility(GONE);
        stateTxt.setText(success ? "刷新成功" : "刷新失败");
    }

    @Override
    public void onHeaderMove(double headerMovePercent, int offsetY, int deltaY) {
    }

    @Override
    public void setRefreshTime(long lastRefreshTime) {
        this.lastRefreshTime = lastRefreshTime;
    }

    @Override
    public void hide() {
        setVisibility(GONE);
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    public int getHeaderHeight() {
        // Returns the last measured height, so it is 0 until the first layout pass; once measured
        // it includes the 12dp top and bottom padding.
        return getMeasuredHeight();
    }
}
