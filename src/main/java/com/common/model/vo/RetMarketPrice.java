/*
 * Holds one price as a double with its areaId and an int classify code; no lookup or conversion
 * happens here, and unset fields read as zero.
 */
package com.common.model.vo;

public class RetMarketPrice {

	private int areaId;
	private int classify;
	private double price;

	public int getAreaId() {
		return areaId;
	}

	public int getClassify() {
		return classify;
	}

	public double getPrice() {
		return price;
	}

	public void setAreaId(int areaId) {
		this.areaId = areaId;
	}

	public void setClassify(int classify) {
		this.classify = classify;
	}

	public void setPrice(double price) {
		this.price = price;
	}

}
