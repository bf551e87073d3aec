/*
 * Base holder for list items whose inner controls are clickable; bindRecycleView does nothing by
 * default, so a subclass overrides it to wire its controls to the given callback and position.
 */
package com.common.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 列表项内有可点击控件的 holder：HolderAdapter 绑定数据后调用 bindRecycleView
 */
public abstract class RecycleViewHolder<T> extends BaseViewHolder<T> {

    public RecycleViewHolder(Context context, ViewGroup parent, int layoutId) {
        super(context, parent, layoutId);
    }

    public RecycleViewHolder(View itemView, boolean b) {
        super(itemView, b);
    }

    public void bindRecycleView(RecycleViewInterface recycleViewInterface, int position) {
    }
}
