/*
 * A serializable vehicle entry for the newer API; missing numbers read as 0 and a missing
 * defaultState as false.
 */
package com.common.model.vo;

import java.io.Serializable;

/**
 * 新接口的车辆：companyId 不为 0 是企业车辆，balance 为其额度；defaultState 为默认车辆。
 */
public class RetCar implements Serializable {

    private int id;
    private String carNumber;
    /**
     * Because 0 is the int default, a vehicle whose companyId is absent reads as a non-company
     * vehicle.
     */
    private int companyId;
    private int limitStatus;
    /**
     * Stored as a plain double; the class does not tie its unit to limitStatus.
     */
    private double balance;
    /**
     * The boolean getter is named isDefaultState, so bean tools see a property called
     * defaultState.
     */
    private boolean defaultState;

    public int getId() {
        return id;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public int getCompanyId() {
        return companyId;
    }

    public int getLimitStatus() {
        return limitStatus;
    }

    public double getBalance() {
        return balance;
    }

    public boolean isDefaultState() {
        return defaultState;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setLimitStatus(int limitStatus) {
        this.limitStatus = limitStatus;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setDefaultState(boolean defaultState) {
        this.defaultState = defaultState;
    }
}
