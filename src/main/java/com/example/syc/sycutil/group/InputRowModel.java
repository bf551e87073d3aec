package com.example.syc.sycutil.group;

/**
 * 与 EditRowModel 相同
 */
public class InputRowModel extends EditRowModel {

    public InputRowModel(String title, String value, ClickType type, String hint, InpuType inputType, int id) {
        super(title, value, type, hint, inputType, id);
    }

    public InputRowModel(String title, String value, ClickType type, String hint, InpuType inputType, int id, boolean editable) {
        super(title, value, type, hint, inputType, id, editable);
    }
}
