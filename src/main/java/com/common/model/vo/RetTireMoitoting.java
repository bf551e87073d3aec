/*
 * Records one tire reading: an identifier, pressure and temperature as ints each paired with a
 * state code, a location code, an added-time string and a description.
 */
package com.common.model.vo;

import java.io.Serializable;

public class RetTireMoitoting implements Serializable {

	private String tireNo;
	/**
	 * Readings are ints, so a fractional pressure or temperature must be rounded before it is set;
	 * units are not stated in this class.
	 */
	private int pressure;
	/**
	 * The state codes are not derived from the readings here; callers set pressureState and
	 * temperateState separately.
	 */
	private int pressureState;
	private int temperate;
	private int temperateState;
	private int location;
	private String addTime;
	private String desc;

	public String getAddTime() {
		return addTime;
	}

	public String getDesc() {
		return desc;
	}

	public int getLocation() {
		return location;
	}

	public int getPressure() {
		return pressure;
	}

	public int getPressureState() {
		return pressureState;
	}

	public int getTemperate() {
		return temperate;
	}

	public int getTemperateState() {
		return temperateState;
	}

	public String getTireNo() {
		return tireNo;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setLocation(int location) {
		this.location = location;
	}

	public void setPressure(int pressure) {
		this.pressure = pressure;
	}

	public void setPressureState(int pressureState) {
		this.pressureState = pressureState;
	}

	public void setTemperate(int temperate) {
		this.temperate = temperate;
	}

	public void setTemperateState(int temperateState) {
		this.temperateState = temperateState;
	}

	public void setTireNo(String tireNo) {
		this.tireNo = tireNo;
	}

}
