package com.example.syc.sycutil.group;

/**
 * 常用布局：左边一个标签，右边一个文本
 * 现实的文字/点击的按钮
 *
 */
public class TextItem extends RowItem {
    //左边的标签
    private String leftText;
    //右边的文字
    private String rightText;
    //右边文字的颜色
    private ColorType color;


    /**
     *
     * @param left 左边标签
     * @param right 右边文字
     * @param type 点击类型
     * @param id 点击项的id
     * @param color 文字颜色
     */
    public TextItem(int id, String left, String right, ClickType type, ColorType color){
        // Unlike AccountItem, id comes first here. TextViewRowView switches on color, so it must
        // not be null.
        super(type, id);
        this.leftText = left;
        this.color = color;
        this.rightText = right;
    }


    public ColorType getColor(){
        return this.color;
    }
    public String getLeftText(){
        return this.leftText;
    }
    public String getRightText(){
        return this.rightText;
    }
}
