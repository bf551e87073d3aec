/*
 * Adds no behaviour to RecycleViewHolder; both constructors pass their arguments straight up, so
 * subclasses get HolderAdapter's click forwarding.
 */
package com.common.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 与 RecycleViewHolder 相同
 */
public abstract class InteractiveViewHolder<T> extends RecycleViewHolder<T> {

    public InteractiveViewHolder(Context context, ViewGroup parent, int layoutId) {
        super(context, parent, layoutId);
    }

    public InteractiveViewHolder(View itemView, boolean b) {
        super(itemView, b);
    }
}
