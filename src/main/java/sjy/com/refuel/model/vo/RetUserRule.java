/*
 * Plain holder for one user's rule and license data, keyed by uid: realname, rule_number, two rule
 * images and a rule_status, plus a license image and license_status. The images are strings and
 * the statuses ints, passed through unchanged. Nothing links a status to whether its images are
 * present.
 */
package sjy.com.refuel.model.vo;

public class RetUserRule {

	public String getLicense_img() {
		return license_img;
	}

	public int getLicense_status() {
		return license_status;
	}

	public String getRealname() {
		return realname;
	}

	public String getRule_img1() {
		return rule_img1;
	}

	public String getRule_img2() {
		return rule_img2;
	}

	public String getRule_number() {
		return rule_number;
	}

	public int getRule_status() {
		return rule_status;
	}

	public int getUid() {
		return uid;
	}

	public void setLicense_img(String license_img) {
		this.license_img = license_img;
	}

	public void setLicense_status(int license_status) {
		this.license_status = license_status;
	}

	public void setRealname(String realname) {
		this.realname = realname;
	}

	public void setRule_img1(String rule_img1) {
		this.rule_img1 = rule_img1;
	}

	public void setRule_img2(String rule_img2) {
		this.rule_img2 = rule_img2;
	}

	public void setRule_number(String rule_number) {
		this.rule_number = rule_number;
	}

	public void setRule_status(int rule_status) {
		this.rule_status = rule_status;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	/**
	 * The fields are declared after the accessors. The two status ints default to 0 and the
	 * strings to null until set.
	 */
	private String license_img;
	private int license_status;
	private String realname;
	private String rule_img1;
	private String rule_img2;

	private String rule_number;
	private int rule_status;
	private int uid;

}
