/*
 * Base data for every row: the click type that decides the arrow and whether the row is clickable,
 * and the id handed to OnRowClickListener on a click.
 */
package com.example.syc.sycutil.group;

/**
 * Row的数据结构都继承自RowItem,支持点击其控件时关联一个id
 */
public class RowItem {
    //右箭头(支持),向下的
    private ClickType clickType;
    //id
    private int rowId;


    public RowItem(ClickType type, int id) {
        rowId = id;
        clickType = type;
    }

    public ClickType getClickType() {
        return clickType;
    }

    public int getRowId() {
        return rowId;
    }


}
