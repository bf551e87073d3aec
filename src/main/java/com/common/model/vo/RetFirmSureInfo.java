/*
 * Confirmation data for a company delivery order: money values plus recipient and address text.
 * Every field is set on its own and nothing is computed here.
 */
package com.common.model.vo;

/**
 * 企业配送订单的确认信息：单价、油费、配送费、总额与收货信息。
 */
public class RetFirmSureInfo {

    /**
     * Each money field is an independent double; none is derived from another in this class.
     */
    private double price;
    private double amount;
    private double fee;
    /**
     * This class never recomputes it from amount and fee, so it holds whatever the source sent.
     */
    private double totalAmount;
    /**
     * Stored as given with no link to fee in this class.
     */
    private double unitFee;
    /**
     * Kept as a string and never parsed into a date here.
     */
    private String deliveryTime;
    private String title;
    /**
     * address and deliveryAddress are separate strings; neither is filled from the other.
     */
    private String address;
    private String deliveryAddress;
    private String name;
    /**
     * Stored as given without a phone-number check.
     */
    private String mobile;

    public double getPrice() {
        return price;
    }

    public double getAmount() {
        return amount;
    }

    public double getFee() {
        return fee;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public double getUnitFee() {
        return unitFee;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setUnitFee(double unitFee) {
        this.unitFee = unitFee;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
