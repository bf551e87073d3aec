/*
 * Implementers supply only onItemChildClick; the two defaults pass type and position through
 * unchanged, so callers may use whichever name reads best.
 */
package com.common.widget;

/**
 * 列表项内控件点击的回调。holder 用三个名字调用它，都归到 onItemChildClick。
 */
public interface RecycleViewInterface {

    void onItemChildClick(int type, int position);

    default void onItemClick(int type, int position) {
        onItemChildClick(type, position);
    }

    default void onAction(int type, int position) {
        onItemChildClick(type, position);
    }
}
