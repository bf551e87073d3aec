package com.example.syc.sycutil.group;

/**
 * 只读行：左边标题，右边内容（TextView2RowView 显示）
 */
public class TextRowModel extends RowModel {
    private String title;
    private String content;
    private ColorType textColor;

    public TextRowModel(int id, String title, String content, ClickType type, ColorType textColor) {
        super(type, id);
        this.title = title;
        this.content = content;
        this.textColor = textColor;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public ColorType getTextColor() {
        return textColor;
    }

    @Override
    public String getValue() {
        return content;
    }

    @Override
    public void setValue(String value) {
        this.content = value;
    }
}
