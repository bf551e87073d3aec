/*
 * Holds an allotted amount and volume as doubles, both 0 on a new instance, with plain accessors
 * and nothing linking the two values.
 */
package com.common.model.vo;

/**
 * 分配金额和数量.
 */
public class AllotBean {
    private double amount;
    private double volume;

    public double getAmount() {
        return amount;
    }

    public double getVolume() {
        return volume;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }
}
