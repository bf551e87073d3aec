/*
 * Holds one order record as plain fields with matching getters and setters, carrying identifiers,
 * gas naming, money and volume figures, and status codes; no method computes or checks anything,
 * so callers fill and read every value as given.
 */
package com.common.model.vo;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, Java serialization derives one from the class shape, so
 * adding, removing or retyping a field changes it and older serialized copies no longer read back.
 */
public class RetFirmOrderInfo implements Serializable{

	private String orderId;
	private int deliveryStatus;
	private double amount;
	private String gasName;
	/**
	 * gasName and gasCategory are both strings here, unlike RetTradeDetail, which keeps the
	 * category as an int code.
	 */
	private String gasCategory;
	private int status;// 订单状态
	private int orderType;// 订单类型
	private double volume;
	/**
	 * Times are kept as strings, so no parsing or time zone handling happens in this class; the
	 * format is whatever the setter was given.
	 */
	private String reckonTime;
	private String createTime;
	private int gasId;
	private double totalAmount;
	private double surplusAmout;
	private double surplusVolume;

	public double getAmount() {
		return amount;
	}

	public String getCreateTime() {
		return createTime;
	}

	public int getDeliveryStatus() {
		return deliveryStatus;
	}

	public String getGasCategory() {
		return gasCategory;
	}

	public int getGasId() {
		return gasId;
	}

	public String getGasName() {
		return gasName;
	}

	public String getOrderId() {
		return orderId;
	}

	public int getOrderType() {
		return orderType;
	}

	public String getReckonTime() {
		return reckonTime;
	}

	public int getStatus() {
		return status;
	}

	public double getSurplusAmout() {
		return surplusAmout;
	}

	public double getSurplusVolume() {
		return surplusVolume;
	}

	public double getTotalAmount() {
		return totalAmount;
	}

	public double getVolume() {
		return volume;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setDeliveryStatus(int deliveryStatus) {
		this.deliveryStatus = deliveryStatus;
	}

	public void setGasCategory(String gasCategory) {
		this.gasCategory = gasCategory;
	}

	public void setGasId(int gasId) {
		this.gasId = gasId;
	}

	public void setGasName(String gasName) {
		this.gasName = gasName;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setOrderType(int orderType) {
		this.orderType = orderType;
	}

	public void setReckonTime(String reckonTime) {
		this.reckonTime = reckonTime;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setSurplusAmout(double surplusAmout) {
		this.surplusAmout = surplusAmout;
	}

	public void setSurplusVolume(double surplusVolume) {
		this.surplusVolume = surplusVolume;
	}

	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}

	public void setVolume(double volume) {
		this.volume = volume;
	}

}
