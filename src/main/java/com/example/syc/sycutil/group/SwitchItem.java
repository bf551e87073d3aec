/*
 * Holds a switch row's title and on/off state; SlipButtonRowView reads both on render and writes
 * the state back on each toggle.
 */
package com.example.syc.sycutil.group;

public class SwitchItem extends RowItem {

    private String title;
    private boolean checked;

    protected SwitchItem(){
        super(null, 0);
    }

    public String getTitle(){
        return this.title;
    }

    public void setTitle(String title){
        this.title = title;
    }

    public void setChecked(boolean checked){
        this.checked = checked;
    }

    public boolean isChecked(){
        return this.checked;
    }

}
