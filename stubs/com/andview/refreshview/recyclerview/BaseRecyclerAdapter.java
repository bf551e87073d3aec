/*
 * Stand-in for XRefreshView 3.6.x (com.andview.refreshview.recyclerview.BaseRecyclerAdapter), a library no
 * registry serves. Written from this project's callers (sjy.com.refuel.widget.CommonListAdapter and the adapters
 * that call setCustomLoadMoreView/setHeaderView); not the library's source.
 */
package com.andview.refreshview.recyclerview;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * RecyclerView adapter with an optional header view (first row) and an optional load-more footer view (last
 * row). Subclasses supply the data rows through getAdapterItemCount and the three-argument create/bind methods;
 * positions given to them are data positions (the header row is not counted).
 */
public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** View types of the header and footer rows; data rows use getAdapterItemViewType. */
    public static final int TYPE_HEADER = -1001;
    public static final int TYPE_FOOTER = -1002;
    public static final int TYPE_NORMAL = 0;

    protected View customLoadMoreView;
    protected View customHeaderView;

    /** Wraps the header or footer view in a holder. */
    public abstract VH getViewHolder(View view);

    /** Creates the holder of a data row. */
    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem);

    /** Binds a data row; position counts data rows only. */
    public abstract void onBindViewHolder(VH holder, int position, boolean isItem);

    /** Number of data rows. */
    public abstract int getAdapterItemCount();

    /** View type of a data row; position counts data rows only. */
    public int getAdapterItemViewType(int position) {
        return TYPE_NORMAL;
    }

    /** Number of rows in front of the data rows (1 with a header, else 0). */
    public int getStart() {
        return customHeaderView == null ? 0 : 1;
    }

    public View getCustomLoadMoreView() {
        return customLoadMoreView;
    }

    /** Sets the view shown as the last row while XRefreshView loads more. */
    public void setCustomLoadMoreView(View footerView) {
        detach(footerView);
        customLoadMoreView = footerView;
        notifyDataSetChanged();
    }

    /** Inflates the layout as the first row of the list and returns it. */
    public View setHeaderView(int layoutId, RecyclerView recyclerView) {
        View header = LayoutInflater.from(recyclerView.getContext()).inflate(layoutId, recyclerView, false);
        customHeaderView = header;
        notifyDataSetChanged();
        return header;
    }

    public boolean isHeader(int position) {
        return customHeaderView != null && position == 0;
    }

    public boolean isFooter(int position) {
        return customLoadMoreView != null && position == getItemCount() - 1;
    }

    @Override
    public final int getItemCount() {
        return getStart() + getAdapterItemCount() + (customLoadMoreView == null ? 0 : 1);
    }

    @Override
    public final int getItemViewType(int position) {
        if (isHeader(position)) {
            return TYPE_HEADER;
        }
        if (isFooter(position)) {
            return TYPE_FOOTER;
        }
        return getAdapterItemViewType(position - getStart());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            detach(customHeaderView);
            return getViewHolder(customHeaderView);
        }
        if (viewType == TYPE_FOOTER) {
            detach(customLoadMoreView);
            return getViewHolder(customLoadMoreView);
        }
        return onCreateViewHolder(parent, viewType, true);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isHeader(position) || isFooter(position)) {
            return;
        }
        onBindViewHolder((VH) holder, position - getStart(), true);
    }

    /** In a grid the header and footer rows take the whole width. */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup previous = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isHeader(position) || isFooter(position)) {
                        return grid.getSpanCount();
                    }
                    return previous != null ? previous.getSpanSize(position) : 1;
                }
            });
        }
    }

    private static void detach(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
