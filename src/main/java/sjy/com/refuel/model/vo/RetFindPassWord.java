/*
 * Adds two strings to the Ret base type, bank_number and reg_telephone, which are stored and
 * returned unchanged.
 */
package sjy.com.refuel.model.vo;

public class RetFindPassWord extends Ret {

	private String bank_number;
	private String reg_telephone;

	public String getBank_number() {
		return bank_number;
	}

	public String getReg_telephone() {
		return reg_telephone;
	}

	public void setBank_number(String bank_number) {
		this.bank_number = bank_number;
	}

	public void setReg_telephone(String reg_telephone) {
		this.reg_telephone = reg_telephone;
	}

}
