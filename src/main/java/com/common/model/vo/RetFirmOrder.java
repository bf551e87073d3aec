/*
 * Generic holder pairing a RetRow<T> info with a RetNum num; T is passed on to the RetRow.
 */
package com.common.model.vo;

public class RetFirmOrder<T> {
	private RetRow<T> info;
	private RetNum num;

	public RetRow<T> getInfo() {
		return info;
	}

	public RetNum getNum() {
		return num;
	}

	public void setInfo(RetRow<T> info) {
		this.info = info;
	}

	public void setNum(RetNum num) {
		this.num = num;
	}

}
