/*
 * Pairs an int hiddenValue with a String showValue.
 */
package com.common.model.vo;

import java.io.Serializable;

public class RetPropety implements Serializable {

	private int hiddenValue;
	private String showValue;

	/**
	 * Declaring this constructor removes Java's default no-argument one, so every instance must be
	 * built with both values, as new RetPropety(1, label).
	 */
	public RetPropety(int hiddenValue, String showValue) {
		super();
		this.hiddenValue = hiddenValue;
		this.showValue = showValue;
	}

	public int getHiddenValue() {
		return hiddenValue;
	}

	public String getShowValue() {
		return showValue;
	}

	public void setHiddenValue(int hiddenValue) {
		this.hiddenValue = hiddenValue;
	}

	public void setShowValue(String showValue) {
		this.showValue = showValue;
	}

}
