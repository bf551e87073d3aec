/*
 * Holds a serializable listing for a station: title, address, logo, distance kept as a String, an
 * int score, an order count as a String, a boolean flag, and the doubles deliveryMoney, minAmount
 * and minVolume. It also keeps a list of Rows.Prices. The boolean getter is named isFlag,
 * following the JavaBeans form for booleans.
 */
package com.common.model.vo;

import java.io.Serializable;
import java.util.List;

public class RetFirmGas implements Serializable {
	private String address;
	private double deliveryMoney;
	private String distance;
	private boolean flag;
	private int gasId;
	private String logo;
	private double minAmount;
	private double minVolume;
	private String orderNum;
	/**
	 * The setter stores the given list reference and the getter returns that same reference, so
	 * changes made through getPriceList show up in this object, and a null list stays null.
	 */
	private List<Rows.Prices> priceList;
	private int score;
	private String title;

	public String getAddress() {
		return address;
	}

	public double getDeliveryMoney() {
		return deliveryMoney;
	}

	public String getDistance() {
		return distance;
	}

	public int getGasId() {
		return gasId;
	}

	public String getLogo() {
		return logo;
	}

	public double getMinAmount() {
		return minAmount;
	}

	public double getMinVolume() {
		return minVolume;
	}

	public String getOrderNum() {
		return orderNum;
	}

	public List<Rows.Prices> getPriceList() {
		return priceList;
	}

	public int getScore() {
		return score;
	}

	public String getTitle() {
		return title;
	}

	public boolean isFlag() {
		return flag;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setDeliveryMoney(double deliveryMoney) {
		this.deliveryMoney = deliveryMoney;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	public void setGasId(int gasId) {
		this.gasId = gasId;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public void setMinAmount(double minAmount) {
		this.minAmount = minAmount;
	}

	public void setMinVolume(double minVolume) {
		this.minVolume = minVolume;
	}

	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}

	public void setPriceList(List<Rows.Prices> priceList) {
		this.priceList = priceList;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
