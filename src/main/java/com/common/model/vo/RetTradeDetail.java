/*
 * Holds one trade's detail as flat fields plus a nested GasInfo, with getters and setters, and
 * adds getGasCategoryStr, which turns the int gasCategory code into a display label. That method
 * is the only one that produces something other than a stored field.
 */
package com.common.model.vo;

import java.io.Serializable;

/**
 * Serializing a detail also writes its GasInfo, which must be Serializable for that to succeed.
 */
public class RetTradeDetail implements Serializable {

	private String address;
	private String carNum;
	private String companyName;
	private String createTime;
	private String details;
	private String gasName;
	private String orderId;
	private String remark;
	/**
	 * amount, deliveryAmount, realAmount, voucherAmount, refund and saveMoney are stored
	 * separately; no method here adds or subtracts them, so any total is worked out before the
	 * setters run.
	 */
	private double amount;
	private double deliveryAmount;
	private double realAmount;
	private double voucherAmount;
	private double refund;
	private double saveMoney;
	/**
	 * carId and carNum are set separately; nothing checks that they name the same car.
	 */
	private int carId;
	private int category;
	private int companyId;
	/**
	 * distance and time are ints, so fractional values must be rounded before they are set.
	 */
	private int distance;
	private int orderType;
	private int payType;
	private int status;
	private int time;// 耗时
	private int tradeType;
	/**
	 * gasCategory is an int code here, unlike RetTrade and RetFirmTrade where it is a string;
	 * getGasCategoryStr maps it to text.
	 */
	private int gasCategory;// 油品等级
	private int gasId;
	private GasInfo gasInfo;

	public String getAddress() {
		return address;
	}

	public double getAmount() {
		return amount;
	}

	public int getCarId() {
		return carId;
	}

	public String getCarNum() {
		return carNum;
	}

	public int getCategory() {
		return category;
	}

	public int getCompanyId() {
		return companyId;
	}

	public String getCompanyName() {
		return companyName;
	}

	public String getCreateTime() {
		return createTime;
	}

	public double getDeliveryAmount() {
		return deliveryAmount;
	}

	public String getDetails() {
		return details;
	}

	public int getDistance() {
		return distance;
	}

	public int getGasCategory() {
		return gasCategory;
	}

	/**
	 * 获取油品等级名
	 */
	public String getGasCategoryStr() {
		// Only codes 0 to 3 have labels: gasCategory 2 returns "95#", while 4 or -1 returns the
		// empty string. Because an unset int reads 0, a detail never given setGasCategory still
		// gets the code-0 label, not the empty string.
		switch (gasCategory) {
		case 0:
			return "柴油";
		case 1:
			return "92#";
		case 2:
			return "95#";
		case 3:
			return "98#";
		default:
			return "";
		}
	}

	public int getGasId() {
		return gasId;
	}

	public GasInfo getGasInfo() {
		return gasInfo;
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

	public int getPayType() {
		return payType;
	}

	public double getRealAmount() {
		return realAmount;
	}

	public double getRefund() {
		return refund;
	}

	public String getRemark() {
		return remark;
	}

	public double getSaveMoney() {
		return saveMoney;
	}

	public int getStatus() {
		return status;
	}

	public int getTime() {
		return time;
	}

	public int getTradeType() {
		return tradeType;
	}

	public double getVoucherAmount() {
		return voucherAmount;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public void setCarId(int carId) {
		this.carId = carId;
	}

	public void setCarNum(String carNum) {
		this.carNum = carNum;
	}

	public void setCategory(int category) {
		this.category = category;
	}

	public void setCompanyId(int companyId) {
		this.companyId = companyId;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setDeliveryAmount(double deliveryAmount) {
		this.deliveryAmount = deliveryAmount;
	}

	public void setDetails(String details) {
		this.details = details;
	}

	public void setDistance(int distance) {
		this.distance = distance;
	}

	public void setGasCategory(int gasCategory) {
		this.gasCategory = gasCategory;
	}

	public void setGasId(int gasId) {
		this.gasId = gasId;
	}

	public void setGasInfo(GasInfo gasInfo) {
		this.gasInfo = gasInfo;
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

	public void setPayType(int payType) {
		this.payType = payType;
	}

	public void setRealAmount(double realAmount) {
		this.realAmount = realAmount;
	}

	public void setRefund(double refund) {
		this.refund = refund;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setSaveMoney(double saveMoney) {
		this.saveMoney = saveMoney;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTime(int time) {
		this.time = time;
	}

	public void setTradeType(int tradeType) {
		this.tradeType = tradeType;
	}

	public void setVoucherAmount(double voucherAmount) {
		this.voucherAmount = voucherAmount;
	}

	/**
	 * GasInfo is an inner, non-static class, so it must be created from an enclosing detail, as
	 * detail.new GasInfo(), and holds a reference to it. Its own gasCategory is separate from the
	 * outer one, and getGasCategoryStr reads only the outer field.
	 */
	public class GasInfo implements Serializable {
		private double amount;
		private int gasCategory;
		private double price;
		private double volume;

		public double getAmount() {
			return amount;
		}

		public int getGasCategory() {
			return gasCategory;
		}

		public double getPrice() {
			return price;
		}

		public double getVolume() {
			return volume;
		}

		public void setAmount(double amount) {
			this.amount = amount;
		}

		public void setGasCategory(int gasCategory) {
			this.gasCategory = gasCategory;
		}

		public void setPrice(double price) {
			this.price = price;
		}

		public void setVolume(double volume) {
			this.volume = volume;
		}

	}

}
