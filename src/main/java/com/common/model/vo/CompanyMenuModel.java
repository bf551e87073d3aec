/*
 * A menu entry pairing display text with a tag key that identifies the function; both stay null
 * until set, and neither is checked.
 */
package com.common.model.vo;

/**
 * 企业首页菜单项，tag 为功能键（如 car_management_api）。
 */
public class CompanyMenuModel {

    private String name;
    private String tag;

    public String getName() {
        return name;
    }

    public String getTag() {
        return tag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
