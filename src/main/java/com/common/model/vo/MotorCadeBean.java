/*
 * A serializable bean describing one fleet, so it can travel as a Serializable extra; id and num
 * default to 0 and strings to null when the source omits them.
 */
package com.common.model.vo;

import java.io.Serializable;

/**
 * 车队：名称、所属公司与车辆/司机数量。
 */
public class MotorCadeBean implements Serializable {

    private int id;
    private String name;
    private String companyName;
    /**
     * A single count held as an int; it is stored as given and never derived here.
     */
    private int num;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCompanyName() {
        return companyName;
    }

    public int getNum() {
        return num;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
