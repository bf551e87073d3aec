/*
 * Holds a driver's id, name, mobile number, inner balance and two integer status codes as a plain
 * serializable bean. Each field is read and written only through its matching getter and setter,
 * with no validation or derived values.
 */
package com.common.model.vo;

import java.io.Serializable;

public class DriverBean implements Serializable {

    private int id;
    /**
     * Stored as a double, so amounts carry binary floating-point rounding, and nothing here limits
     * the sign or scale.
     */
    private double innerBalance;
    private int limitStatus;
    private String mobile;
    private String name;
    private int state;

    public int getId() {
        return id;
    }
    public double getInnerBalance() {
        return innerBalance;
    }
    public int getLimitStatus() {
        return limitStatus;
    }
    public String getMobile() {
        return mobile;
    }
    public String getName() {
        return name;
    }
    public int getState() {
        return state;
    }

    public void setId(int id) {
        this.id = id;
    }
    public void setInnerBalance(double innerBalance) {
        this.innerBalance = innerBalance;
    }
    public void setLimitStatus(int limitStatus) {
        this.limitStatus = limitStatus;
    }
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setState(int state) {
        this.state = state;
    }
}
