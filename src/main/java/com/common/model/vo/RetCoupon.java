/*
 * Holds a serializable coupon record that keeps raw values beside preformatted text: minAccount
 * with minAccountFormat, value with valueFormat, mode with modeFormat, and startTime and endTime
 * with timeFormat. Nothing here derives a Format field from its raw value, so whoever sets one
 * must also set its pair to keep them in step. id and voucherId are separate ints.
 */
package com.common.model.vo;

import java.io.Serializable;

public class RetCoupon implements Serializable {

	private String marks;
	private int type;
	private String endTime;
	private String timeFormat;
	private String minAccountFormat;
	/**
	 * An int, so thresholds and face values carry no fractional part here.
	 */
	private int minAccount;
	private int id;
	private String startTime;
	private int value;
	private String valueFormat;
	private int mode;
	private int voucherId;
	private String modeFormat;
	/**
	 * status is stored and returned as given; no code here compares it with the start and end
	 * times.
	 */
	private int status;

	public String getMarks() {
		return marks;
	}

	public int getType() {
		return type;
	}

	public String getEndTime() {
		return endTime;
	}

	public String getTimeFormat() {
		return timeFormat;
	}

	public String getMinAccountFormat() {
		return minAccountFormat;
	}

	public int getMinAccount() {
		return minAccount;
	}

	public int getId() {
		return id;
	}

	public String getStartTime() {
		return startTime;
	}

	public int getValue() {
		return value;
	}

	public String getValueFormat() {
		return valueFormat;
	}

	public int getMode() {
		return mode;
	}

	public int getVoucherId() {
		return voucherId;
	}

	public String getModeFormat() {
		return modeFormat;
	}

	public int getStatus() {
		return status;
	}

	public void setMarks(String marks) {
		this.marks = marks;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setTimeFormat(String timeFormat) {
		this.timeFormat = timeFormat;
	}

	public void setMinAccountFormat(String minAccountFormat) {
		this.minAccountFormat = minAccountFormat;
	}

	public void setMinAccount(int minAccount) {
		this.minAccount = minAccount;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public void setValueFormat(String valueFormat) {
		this.valueFormat = valueFormat;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setVoucherId(int voucherId) {
		this.voucherId = voucherId;
	}

	public void setModeFormat(String modeFormat) {
		this.modeFormat = modeFormat;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
