/*
 * Holds a bank card lookup result: bank name, bank_code, card type, an image field, an int ret and
 * a String ret_code. The underscored field names carry over unchanged into the accessor names,
 * such as getBank_code.
 */
package com.common.model.vo;

public class LRetBankBin {

	private String bankName;
	private String bank_code;
	private String cardType;
	private String headimg;
	/**
	 * ret is an int while ret_code is a String; the class stores both and never relates one to the
	 * other.
	 */
	private int ret;
	private String ret_code;

	public LRetBankBin()
	{		
	}
	
	public String getBankName() {
		return bankName;
	}

	public String getBank_code() {
		return bank_code;
	}

	public String getCardType() {
		return cardType;
	}

	public String getHeadimg() {
		return headimg;
	}

	public int getRet() {
		return ret;
	}

	public String getRet_code() {
		return ret_code;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public void setBank_code(String bank_code) {
		this.bank_code = bank_code;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public void setHeadimg(String headimg) {
		this.headimg = headimg;
	}

	public void setRet(int ret) {
		this.ret = ret;
	}

	public void setRet_code(String ret_code) {
		this.ret_code = ret_code;
	}
}
