/*
 * Holds the details of an order for a driver to confirm and pay: address, car number, order
 * number, title, the amounts, price, volume, coupon id and several integer codes. Every accessor
 * but one passes the field through unchanged. The exception is getGasCategory, which turns the
 * stored int code into a display label. Nothing here checks that the amounts agree with each
 * other.
 */
package com.common.model.vo;

import java.io.Serializable;

public class DriverConfirmPayData implements Serializable {
	private String address;
	private double amount;
	private String carNumber;
	private int couponId;
	private String createTime;
	private int gasCategory;
	private boolean inner;
	private String orderNo;
	private int orderType;
	private double price;
	private int priceType;
	/**
	 * realAmount, saveAmount and amount are stored independently and nothing derives one from
	 * another, so the caller must give them consistent values.
	 */
	private double realAmount;
	private double saveAmount;
	/**
	 * Kept as a String, unlike the numeric price field, so it is never parsed or compared with
	 * price here.
	 */
	private String stationPrice;
	private int status;
	private String title;
	private double volume;

	public String getAddress() {
		return address;
	}

	public double getAmount() {
		return amount;
	}

	public String getCarNumber() {
		return carNumber;
	}

	public int getCouponId() {
		return couponId;
	}

	public String getCreateTime() {
		return createTime;
	}

	/**
	 * Maps the int code to a label: 0 to "柴油" (diesel), 1 to "92#", 2 to "95#", 3 to "98#", and
	 * any other code to an empty string. An object whose category was never set still holds 0 and
	 * so reports the diesel label. The getter returns a String while the setter takes an int, so
	 * the raw code cannot be read back through this class.
	 */
	public String getGasCategory() {
		String gas = "";
		switch (gasCategory){
			case 0:
				gas = "柴油";
				break;
			case 1:
				gas = "92#";
				break;
			case 2:
				gas = "95#";
				break;
			case 3:
				gas = "98#";
				break;
		}
		return gas;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public int getOrderType() {
		return orderType;
	}

	public double getPrice() {
		return price;
	}

	public int getPriceType() {
		return priceType;
	}

	public double getRealAmount() {
		return realAmount;
	}

	public double getSaveAmount() {
		return saveAmount;
	}

	public String getStationPrice() {
		return stationPrice;
	}

	public int getStatus() {
		return status;
	}

	public String getTitle() {
		return title;
	}

	public double getVolume() {
		return volume;
	}

	public boolean isInner() {
		return inner;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public void setCarNumber(String carNumber) {
		this.carNumber = carNumber;
	}

	public void setCouponId(int couponId) {
		this.couponId = couponId;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setGasCategory(int gasCategory) {
		this.gasCategory = gasCategory;
	}

	public void setInner(boolean inner) {
		this.inner = inner;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public void setOrderType(int orderType) {
		this.orderType = orderType;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public void setPriceType(int priceType) {
		this.priceType = priceType;
	}

	public void setRealAmount(double realAmount) {
		this.realAmount = realAmount;
	}

	public void setSaveAmount(double saveAmount) {
		this.saveAmount = saveAmount;
	}

	public void setStationPrice(String stationPrice) {
		this.stationPrice = stationPrice;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setVolume(double volume) {
		this.volume = volume;
	}
}
