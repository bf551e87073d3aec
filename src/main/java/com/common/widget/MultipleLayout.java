/*
 * Switches a RelativeLayout between its content and status screens (empty, no network) by adding
 * each status view as a child when first shown and then toggling child visibility. Status views
 * come from layouts named by XML attributes, with bundled defaults. Their ids go into
 * hiddenViewIds, so showContent can hide them again while showing all other children. viewStatus
 * records the last screen shown: 0 for content, 2 for empty, 4 for no network. Detaching removes
 * the status views and drops the retry listener and the inflater, and attaching recreates the
 * inflater.
 */
package com.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.example.syc.sycutil.R;

import java.util.ArrayList;

public class MultipleLayout extends RelativeLayout {

    private static final int VIEW_STATUS_EMPTY = 2;
    private static final int VIEW_STATUS_NO_NETWORK = 4;

    private View emptyView;
    private View errorView;
    private View loadingView;
    private View noNetworkView;

    private int viewStatus;

    /**
     * MATCH_PARENT for both sides. Each instance has its own params object.
     */
    private final RelativeLayout.LayoutParams matchParams =
            new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    private LayoutInflater inflater;
    private View.OnClickListener retryClickListener;

    /**
     *  Hidden views
     */
    private final ArrayList<Integer> hiddenViewIds = new ArrayList<Integer>();

    private int emptyViewId;
    private int errorViewId;
    private int loadingViewId;
    private int noNetworkViewId;
    private int contentViewId;
    private View contentView;

    public MultipleLayout(Context context) {
        this(context, null);
    }

    public MultipleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultipleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 获取自定义属性
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultipleStatusView, defStyleAttr, 0);
        // Each status layout falls back to a bundled default. contentViewId stays -1 when unset,
        // so showContent then inflates nothing and only the XML children show.
        emptyViewId = a.getResourceId(R.styleable.MultipleStatusView_emptyView, R.layout.layout_empty_view);
        errorViewId = a.getResourceId(R.styleable.MultipleStatusView_errorView, R.layout.layout_error_view);
        loadingViewId = a.getResourceId(R.styleable.MultipleStatusView_loadingView, R.layout.layout_loading_view);
        noNetworkViewId = a.getResourceId(R.styleable.MultipleStatusView_noNetworkView, R.layout.layout_network_view);
        contentViewId = a.getResourceId(R.styleable.MultipleStatusView_contentView, -1);
        a.recycle();
        inflater = LayoutInflater.from(context);
    }

    /**
     * show EmptyView
     * @param emptyLayoutId
     * @param layoutParams
     */
    private void showEmptyById(int emptyLayoutId, RelativeLayout.LayoutParams layoutParams) {
        showEmptyView(inflateView(emptyLayoutId), layoutParams);
    }

    /**
     * show view which id happen to be passed in
     * @param id
     */
    private void showOnlyChild(int id) {

        int count = getChildCount();
        View child;
        for (int i = 0; i < count; i++) {
            child = getChildAt(i);
            // Matching is by id, so every child whose id equals the target's stays visible,
            // including children without ids when the target has none. All other children become
            // GONE.
            int visibility = (child.getId() == id) ? View.VISIBLE : View.GONE;
            child.setVisibility(visibility);
        }
    }

    private void checkNotNull(Object value, String message) {

        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    private void removeViews(View... views) {
        if (views == null) {
            return;
        }

        for (View v : views) {
            if (v != null) {
                removeView(v);
            }
        }
    }

    /**
     * 空视图
     */
    public final void showEmpty() {
        // Reuses a view given to setEmptyView(View) or one added earlier; otherwise it inflates
        // emptyViewId. As a result, setEmptyView(int) only matters before any empty view exists.
        if (emptyView != null) {
            showEmptyView(emptyView, matchParams);

        } else {
            showEmptyById(emptyViewId, matchParams);
        }
    }
    public final void addLayoutById(int empty_layout_id, ViewGroup.LayoutParams params){
        // Inflates a fresh view and sends it down the no-network path, so the status becomes 4. If
        // a no-network view is already attached, the new one is dropped and the old one is shown.
        showNoNetworkView(inflateView(empty_layout_id), params);
    }

    /**
     * 根据自定义View填充EmptyView
     * @param view
     * @param params
     */
    public final void showEmptyView(View view, ViewGroup.LayoutParams params) {
        checkNotNull(view, "EmptyView is null!");
        viewStatus = VIEW_STATUS_EMPTY;
        // Only the first view added to the layout is kept. Later calls with another view or params
        // just show the existing one.
        if (this.emptyView == null || this.emptyView.getParent() == null) {
            this.emptyView = view;
            View retryView = this.emptyView.findViewById(R.id.empty_retry_view);
            // The retry listener is attached only here, when the view is first added, so it must
            // be set before the first show.
            if (this.retryClickListener != null && retryView != null) {
                retryView.setOnClickListener(this.retryClickListener);
            }
            // Recording the id lets showContent hide this view again. Adding it at index 0 draws
            // it beneath the other children.
            this.hiddenViewIds.add(this.emptyView.getId());
            addView(this.emptyView, 0, params);
        }
        showOnlyChild(this.emptyView.getId());
    }

    public final void showNoNetwork(){
        addLayoutById(noNetworkViewId, matchParams);
    }

    public final void showNoNetworkView(View view, ViewGroup.LayoutParams params) {
        checkNotNull(view, "No network view is null!");
        viewStatus = VIEW_STATUS_NO_NETWORK;

        if (noNetworkView == null || noNetworkView.getParent() == null) {
            this.noNetworkView = view;
            View retryView = this.noNetworkView.findViewById(R.id.no_network_retry_view);
            if (this.retryClickListener != null && retryView != null) {
                retryView.setOnClickListener(this.retryClickListener);
            }
            this.hiddenViewIds.add(this.noNetworkView.getId());
            addView(this.noNetworkView, 0, params);
        }
        showOnlyChild(this.noNetworkView.getId());
    }

    /**
     * show content view
     */
    public void showContent() {
        // The content view is inflated and added only on the first call that has a content id;
        // later calls only refresh visibility.
        viewStatus = 0;
        if (this.contentView == null && this.contentViewId != -1) {
            this.contentView = this.inflater.inflate(this.contentViewId, null);
            addView(this.contentView, 0, matchParams);
        }
        refreshChildVisibility();
    }

    public int getViewStatus() {
        return this.viewStatus;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restores the inflater that onDetachedFromWindow cleared, so status views can be inflated
        // again after reattaching.
        if (this.inflater == null) {
            this.inflater = LayoutInflater.from(getContext());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // The status views are removed but their fields are kept, so the next show call adds them
        // back because they have no parent. The retry listener is cleared too and must be set
        // again before they are re-added.
        removeViews(emptyView, loadingView, errorView, noNetworkView);
        if (this.hiddenViewIds != null) {
            this.hiddenViewIds.clear();
        }
        if (this.retryClickListener != null) {
            this.retryClickListener = null;
        }
        this.inflater = null;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs once the XML children are inflated, so the layout starts on its content screen.
        showContent();
    }

    private View inflateView(int layoutId) {
        return this.inflater.inflate(layoutId, null);
    }

    private void refreshChildVisibility() {
        final int count = getChildCount();
        View child;
        for (int i = 0; i < count; i++) {
            child = getChildAt(i);
            int id = child.getId();
            // Children recorded as status views become GONE and every other child becomes VISIBLE.
            int visibility = hiddenViewIds.contains(id) ? GONE : VISIBLE;
            child.setVisibility(visibility);
        }
    }

    /**
     * set emptyViewId
     * @param emptyViewId
     */
    public void setEmptyView(int emptyViewId) {
        this.emptyViewId = emptyViewId;
    }

    public void setEmptyView(View view) {
        // showEmpty uses the stored view and adds it on the next showEmptyView if it has no
        // parent.
        this.emptyView = view;
    }
    public void setOnRetryClickListener(View.OnClickListener listener) {
        this.retryClickListener = listener;
    }


}
