/*
 * Callback reporting a list item's new status together with its position.
 */
package com.common.widget;

/**
 * 列表项状态改变（如领取、使用优惠券）
 */
public interface OnStatusChangeListener {

    void onStatusChange(int position, int status);
}
