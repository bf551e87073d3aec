/*
 * Holds the data for one account row: a title, a subtitle that can be changed after construction
 * and an icon resource id, plus the click type and row id kept by RowItem.
 */
package com.example.syc.sycutil.group;

public class AccountItem extends RowItem {

    private int iconRes;
    private String title;
    private String subtitle;


    public AccountItem(String title, String subtitle,ClickType type, int id, int iconRes) {
        super(type, id);
        this.title = title;
        this.subtitle = subtitle;
        this.iconRes = iconRes;
    }

    public String getTitle() {
        return title;
    }

    public void setSubtitle(String subtitle){
        this.subtitle = subtitle;
    }

    public String getSubtitle(){
        return this.subtitle;
    }

    public int getIconRes(){return  this.iconRes;}
}
