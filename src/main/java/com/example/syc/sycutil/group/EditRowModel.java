package com.example.syc.sycutil.group;

/**
 * 输入行：左边标题，右边输入框（EditText2RowView 显示），输入内容写回 value
 */
public class EditRowModel extends RowModel {
    private String title;
    private String value;
    private String hint;
    private InpuType inputType;
    private boolean editable;

    public EditRowModel(String title, String value, ClickType type, String hint, InpuType inputType, int id) {
        this(title, value, type, hint, inputType, id, true);
    }

    public EditRowModel(String title, String value, ClickType type, String hint, InpuType inputType, int id, boolean editable) {
        super(type, id);
        this.title = title;
        this.value = value;
        this.hint = hint;
        this.inputType = inputType;
        this.editable = editable;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public void setValue(String value) {
        this.value = value;
    }

    public String getHint() {
        return hint;
    }

    public InpuType getInputType() {
        return inputType;
    }

    public boolean isEditable() {
        return editable;
    }
}
