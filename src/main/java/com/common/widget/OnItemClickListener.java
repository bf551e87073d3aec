package com.common.widget;

/**
 * 列表项点击，与 sjy.com.refuel.widget.OnItemClickListener 相同
 */
public interface OnItemClickListener extends sjy.com.refuel.widget.OnItemClickListener {
}
