package com.example.syc.sycutil.group;

/**
 * 与 TextRowModel 相同
 */
public class PlainTextRowModel extends TextRowModel {

    public PlainTextRowModel(int id, String title, String content, ClickType type, ColorType textColor) {
        super(id, title, content, type, textColor);
    }
}
