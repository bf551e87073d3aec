/*
 * Plain bean for one bill line: when it was added, the amount, the resulting balance, a limitType
 * code and a title.
 */
package com.common.model.vo;

public class BillDetail {
    /**
     * addTime stays an unparsed string; no conversion to Date happens here.
     */
    private String addTime;
    /**
     * amount and balance are independent doubles, and nothing checks that one follows from the
     * other.
     */
    private double amount;
    private double balance;
    private int limitType;
    private String title;

    public String getAddTime() {
        return addTime;
    }

    public double getAmount() {
        return amount;
    }

    public double getBalance() {
        return balance;
    }

    public int getLimitType() {
        return limitType;
    }

    public String getTitle() {
        return title;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setLimitType(int limitType) {
        this.limitType = limitType;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
