/*
 * Callback for a tap on a control inside a list item.
 */
package com.common.widget;

/**
 * 列表项内子控件点击
 */
public interface OnItemChildClickListener {

    void onItemChildClick(int parentPosition, int position);
}
