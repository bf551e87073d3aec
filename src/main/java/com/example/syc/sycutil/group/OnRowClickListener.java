/*
 * Receives the row id when a clickable row is tapped.
 */
package com.example.syc.sycutil.group;

/**
 * row中控件带有点击事件,则需要实现该回调
 */
public interface OnRowClickListener {
    void onRowClick(int id);
}
