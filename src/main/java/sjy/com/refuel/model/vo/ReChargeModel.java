/*
 * Serializable holder for a recharge request's amount, bank_id and pay_type, with plain getters
 * and setters that do no checking or conversion.
 */
package sjy.com.refuel.model.vo;

import java.io.Serializable;

public class ReChargeModel implements Serializable {

	private int amount;
	private int bank_id;
	private int pay_type;

	public int getAmount() {
		return amount;
	}

	public int getBank_id() {
		return bank_id;
	}

	public int getPay_type() {
		return pay_type;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public void setBank_id(int bank_id) {
		this.bank_id = bank_id;
	}

	public void setPay_type(int pay_type) {
		this.pay_type = pay_type;
	}

}
