/*
 * Adds no behaviour to RecycleViewHolder; both constructors pass their arguments up unchanged, so
 * subclasses are bound like any RecycleViewHolder.
 */
package com.common.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 与 RecycleViewHolder 相同
 */
public abstract class ItemViewHolder<T> extends RecycleViewHolder<T> {

    public ItemViewHolder(Context context, ViewGroup parent, int layoutId) {
        super(context, parent, layoutId);
    }

    public ItemViewHolder(View itemView, boolean b) {
        super(itemView, b);
    }
}
