/*
 * A serializable list entry for a company or region, so it can travel as an extra; id and category
 * are 0 and name is null when absent.
 */
package com.common.model.vo;

import java.io.Serializable;

/**
 * 公司（或大区）列表项。
 */
public class RetCommpany implements Serializable {

    private int id;
    private String name;
    /**
     * Stored as given; this class does not interpret the category codes.
     */
    private int category;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCategory() {
        return category;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCategory(int category) {
        this.category = category;
    }
}
