/*
 * A serializable bean for one vehicle in a fleet, so it can travel as a Serializable extra;
 * numeric fields default to 0 and strings to null when unset.
 */
package com.common.model.vo;

import java.io.Serializable;

/**
 * 车队中的车辆：车牌、司机、内部额度（limitStatus 1 升数，2 金额）。
 */
public class CarBean implements Serializable {

    private int id;
    private String carNumber;
    private String username;
    /**
     * A double with no unit of its own; its meaning follows limitStatus.
     */
    private double innerBalance;
    /**
     * 0, the int default, is neither of the two documented values, so an unset limit type reads as
     * 0.
     */
    private int limitStatus;
    /**
     * Kept and returned as given; this class gives no meaning to its values.
     */
    private int state;

    public int getId() {
        return id;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public String getUsername() {
        return username;
    }

    public double getInnerBalance() {
        return innerBalance;
    }

    public int getLimitStatus() {
        return limitStatus;
    }

    public int getState() {
        return state;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setInnerBalance(double innerBalance) {
        this.innerBalance = innerBalance;
    }

    public void setLimitStatus(int limitStatus) {
        this.limitStatus = limitStatus;
    }

    public void setState(int state) {
        this.state = state;
    }
}
