package com.example.syc.sycutil.group;

/**
 * RowModel 行的点击回调，就是 OnRowClickListener；页面实现 onRowClick 或 jumpToProperty 之一
 */
public interface RowListener extends OnRowClickListener {

    @Override
    default void onRowClick(int id) {
        jumpToProperty(id);
    }

    default void jumpToProperty(int id) {
    }
}
