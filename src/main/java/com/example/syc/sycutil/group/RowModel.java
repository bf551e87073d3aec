package com.example.syc.sycutil.group;

/**
 * 第二套行数据（车辆/司机编辑表单）的基类，就是 RowItem：点击类型 + 行 id。
 * getValue/setValue 读写行上显示的值，由子类实现。
 */
public class RowModel extends RowItem {

    public RowModel(ClickType type, int id) {
        super(type, id);
    }

    /**
     * 右侧箭头类型，同 getClickType()
     */
    public ClickType getArrowType() {
        return getClickType();
    }

    public String getValue() {
        return null;
    }

    public void setValue(String value) {
    }
}
