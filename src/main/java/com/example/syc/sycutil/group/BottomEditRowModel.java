package com.example.syc.sycutil.group;

/**
 * 与 EditRowModel 相同
 */
public class BottomEditRowModel extends EditRowModel {

    public BottomEditRowModel(String title, String value, ClickType type, String hint, InpuType inputType, int id) {
        super(title, value, type, hint, inputType, id);
    }

    public BottomEditRowModel(String title, String value, ClickType type, String hint, InpuType inputType, int id, boolean editable) {
        super(title, value, type, hint, inputType, id, editable);
    }
}
