/*
 * Serializable Ret subtype carrying four strings for creating a payment: random_key, random_value,
 * rsa_public_content and txn_seqno. They are only stored and returned here, and no encryption or
 * checking of the key content happens in this class.
 */
package sjy.com.refuel.model.vo;

import java.io.Serializable;

public class RetPayCreate extends Ret implements Serializable {


	private String random_key;
	private String random_value;
	private String rsa_public_content;
	private String txn_seqno;

	public String getRandom_key() {
		return random_key;
	}

	public String getRandom_value() {
		return random_value;
	}

	public String getRsa_public_content() {
		return rsa_public_content;
	}

	public String getTxn_seqno() {
		return txn_seqno;
	}

	public void setRandom_key(String random_key) {
		this.random_key = random_key;
	}

	public void setRandom_value(String random_value) {
		this.random_value = random_value;
	}

	public void setRsa_public_content(String rsa_public_content) {
		this.rsa_public_content = rsa_public_content;
	}

	public void setTxn_seqno(String txn_seqno) {
		this.txn_seqno = txn_seqno;
	}

}
