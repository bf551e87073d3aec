/*
 * Holds a date string, a time-frame string and an expire flag, whose getter is isExpire, following
 * the bean naming for booleans.
 */
package com.common.model.vo;

public class RetFirmTime {

	private String date;
	private boolean expire;
	private String timeFrame;

	public String getDate() {
		return date;
	}

	public String getTimeFrame() {
		return timeFrame;
	}

	public boolean isExpire() {
		return expire;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setExpire(boolean expire) {
		this.expire = expire;
	}

	public void setTimeFrame(String timeFrame) {
		this.timeFrame = timeFrame;
	}

}
