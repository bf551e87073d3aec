/*
 * Holds account totals: balance, consumed amount and discount amount as doubles, and sum as an
 * int. Each value is stored and returned unchanged, no value is derived from another, and all of
 * them are 0 until set. The class does not implement Serializable.
 */
package com.common.model.vo;

public class UserAccountData {

    /**
     * {"amount":0,"balance":0,"consumeAmount":0,"discountAmount":0,"sum":0}
     */
    private double balance;
    private double consumeAmount;
    private double discountAmount;
    private int sum;

    public double getBalance() {
        return balance;
    }

    public double getConsumeAmount() {
        return consumeAmount;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public int getSum() {
        return sum;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setConsumeAmount(double consumeAmount) {
        this.consumeAmount = consumeAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }
}
