/*
 * Adds click forwarding to the list adapter: each RecycleViewHolder gets one shared dispatcher
 * when it is bound, and the dispatcher passes child clicks to whichever of the three listeners are
 * set.
 */
package com.common.widget;

import sjy.com.refuel.widget.CommonListAdapter;
import sjy.com.refuel.widget.CommonViewHolder;

/**
 * 列表适配器，与 sjy.com.refuel.widget.CommonListAdapter 相同（holder 由其 HOLDER_CREATOR/FACTORY 创建，
 * setData/addData/getData、点击监听、加载更多视图都来自它）。
 * 另外把 RecycleViewHolder 中控件的点击转给页面设置的监听。
 */
public class HolderAdapter<T> extends CommonListAdapter<T> {

    /**
     * Any of the three listeners may be null; the dispatcher skips the null ones.
     */
    private RecycleViewInterface recycleViewInterface;
    private OnItemChildClickListener childClickListener;
    private OnStatusChangeListener statusChangeListener;

    /**
     * 交给 holder 的回调：转给设置了的监听
     */
    private final RecycleViewInterface dispatcher = new RecycleViewInterface() {
        // Calls all listeners that are set, in a fixed order: interface, then child-click, then
        // status.
        @Override
        public void onItemChildClick(int type, int position) {
            if (recycleViewInterface != null) {
                recycleViewInterface.onItemChildClick(type, position);
            }
            if (childClickListener != null) {
                childClickListener.onItemChildClick(type, position);
            }
            if (statusChangeListener != null) {
                // The status listener gets the arguments swapped, as (position, type).
                statusChangeListener.onStatusChange(position, type);
            }
        }
    };

    public HolderAdapter(Class<?> holderClass) {
        super(holderClass);
    }

    @Override
    public void bindViewHolder(CommonViewHolder holder, int position, boolean newSetState) {
        super.bindViewHolder(holder, position, newSetState);
        // Attaches the dispatcher only when newSetState is true and the holder is a
        // RecycleViewHolder; other holders get no forwarding.
        if (newSetState && holder instanceof RecycleViewHolder) {
            ((RecycleViewHolder) holder).bindRecycleView(dispatcher, position);
        }
    }

    /**
     * The dispatcher reads this field on each click, so setting it late or to null takes effect on
     * the next click.
     */
    public void setRecycleViewInterface(RecycleViewInterface recycleViewInterface) {
        this.recycleViewInterface = recycleViewInterface;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.childClickListener = listener;
    }

    public void setOnStatusChangeListener(OnStatusChangeListener listener) {
        this.statusChangeListener = listener;
    }
}
