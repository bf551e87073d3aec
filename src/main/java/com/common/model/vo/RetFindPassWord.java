/*
 * Holds a bank number and a mobile number as Strings, with plain accessors and no checks.
 */
package com.common.model.vo;

public class RetFindPassWord {

	private String bank_number;
	private String mobile;
	public String getBank_number() {
		return bank_number;
	}
	public String getMobile() {
		return mobile;
	}


	public void setBank_number(String bank_number) {
		this.bank_number = bank_number;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

}
