/*
 * Ret subtype carrying five strings: license, map_arr, random_key, random_value and
 * rsa_public_content. It matches RetPayCreate's key fields by name only, since neither class
 * extends the other, and unlike RetPayCreate it is not Serializable. map_arr is held as a single
 * string.
 */
package sjy.com.refuel.model.vo;

public class RetRandom extends Ret {
	private String license;
	private String map_arr;
	private String random_key;
	private String random_value;
	private String rsa_public_content;

	public String getLicense() {
		return license;
	}

	public String getMap_arr() {
		return map_arr;
	}

	public String getRandom_key() {
		return random_key;
	}

	public String getRandom_value() {
		return random_value;
	}

	public String getRsa_public_content() {
		return rsa_public_content;
	}

	public void setLicense(String license) {
		this.license = license;
	}

	public void setMap_arr(String map_arr) {
		this.map_arr = map_arr;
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

}
