package com.example.syc.sycutil.group;

/**
 * 与 TextRowModel 相同
 */
public class ValueRowModel extends TextRowModel {

    public ValueRowModel(int id, String title, String content, ClickType type, ColorType textColor) {
        super(id, title, content, type, textColor);
    }
}
