/*
 * Describes a title bar: the title text, a navbar background, a hidden flag and a text colour, all
 * stored as given. The colours are strings, so any parsing happens in the caller. Unlike most
 * sibling value classes, it does not implement Serializable.
 */
package com.common.model.vo;

public class TitleBean {

    private String title;
    private String navbarBg;
    private boolean navbarHiden;
    private String textColor;


    public String getNavbarBg() {
        return navbarBg;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getTitle() {
        return title;
    }

    public boolean isNavbarHiden() {
        return navbarHiden;
    }

    public void setNavbarBg(String navbarBg) {
        this.navbarBg = navbarBg;
    }

    public void setNavbarHiden(boolean navbarHiden) {
        this.navbarHiden = navbarHiden;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
