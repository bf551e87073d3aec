/*
 * Holds a serializable bank card entry: bank name, card number, an int bank type, a code, an id
 * and an image type, with plain accessors.
 */
package com.common.model.vo;

import java.io.Serializable;

public class RetBank implements Serializable {
	private String bankName;
	/**
	 * Stored as a String, so leading zeros and digit runs longer than a long can hold come through
	 * unchanged.
	 */
	private String bankNum;
	private int bankType;
	private String code;
	private int id;
	private String imgType;
	public String getBankName() {
		return bankName;
	}
	public String getBankNum() {
		return bankNum;
	}
	public int getBankType() {
		return bankType;
	}
	public String getCode() {
		return code;
	}
	public int getId() {
		return id;
	}
	public String getImgType() {
		return imgType;
	}
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}
	public void setBankNum(String bankNum) {
		this.bankNum = bankNum;
	}
	public void setBankType(int bankType) {
		this.bankType = bankType;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setImgType(String imgType) {
		this.imgType = imgType;
	}
}
