/*
 * Pairs a mobile number String with an int car id; plain accessors only.
 */
package com.common.model.vo;

public class RetCode {
	private String mobile;
	private int carId;
	public String getMobile() {
		return mobile;
	}
	public int getCarId() {
		return carId;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public void setCarId(int carId) {
		this.carId = carId;
	}
}
