/*
 * Carries the data for an editable row: a label, the current text, a hint and an input type.
 * EditTextRowView writes the user's typing back through setText.
 */
package com.example.syc.sycutil.group;

public class EditItem extends RowItem {
    private InpuType inputType;
    private String text;
    private String hint;
    //左边的标签
    private String label;

    protected EditItem(){
        super(null, 0);
    }

    public InpuType getInputType(){
        return this.inputType;
    }

    public void setText(String text){
        this.text = text;
    }

    public String getHint(){
        return this.hint;
    }

    public String getLabel(){
        return this.label;
    }

    public String getText(){
        return this.text;
    }
}
