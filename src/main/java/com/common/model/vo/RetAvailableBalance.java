/*
 * Holds an account balance result. State, type, account number and the amt_ amounts are Strings
 * and are never parsed here, while balacne is a double and frost a String. The balacne and frost
 * fields are declared after the accessors that use them.
 */
package com.common.model.vo;

public class RetAvailableBalance {

	private String acct_state;
	private String acct_type;
	private String amt_balcur;
	private String amt_lastaval;
	private String amt_lastbal;
	private String amt_lastfrz;
	private String oid_acctno;

	public String getAcct_state() {
		return acct_state;
	}

	public String getAcct_type() {
		return acct_type;
	}

	public String getAmt_balcur() {
		return amt_balcur;
	}

	public String getAmt_lastaval() {
		return amt_lastaval;
	}

	public String getAmt_lastbal() {
		return amt_lastbal;
	}

	public String getAmt_lastfrz() {
		return amt_lastfrz;
	}

	/**
	 * The accessor names keep the field's spelling, balacne, so any code that uses the property
	 * name must use that spelling too.
	 */
	public double getBalacne() {
		return balacne;
	}

	public String getFrost() {
		return frost;
	}

	public String getOid_acctno() {
		return oid_acctno;
	}

	public void setAcct_state(String acct_state) {
		this.acct_state = acct_state;
	}

	public void setAcct_type(String acct_type) {
		this.acct_type = acct_type;
	}

	public void setAmt_balcur(String amt_balcur) {
		this.amt_balcur = amt_balcur;
	}

	public void setAmt_lastaval(String amt_lastaval) {
		this.amt_lastaval = amt_lastaval;
	}

	public void setAmt_lastbal(String amt_lastbal) {
		this.amt_lastbal = amt_lastbal;
	}

	public void setAmt_lastfrz(String amt_lastfrz) {
		this.amt_lastfrz = amt_lastfrz;
	}

	public void setBalacne(double balacne) {
		this.balacne = balacne;
	}

	public void setFrost(String frost) {
		this.frost = frost;
	}

	public void setOid_acctno(String oid_acctno) {
		this.oid_acctno = oid_acctno;
	}

	/**
	 * This is the only numeric amount in the class; the amt_ values beside it stay as text.
	 */
	private double balacne;//账户余额
	private String frost;//冻结金额
}
