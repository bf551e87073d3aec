/*
 * Carries five string values, randomKey, randomValue, rasPublic, map_arr and license, with plain
 * getters and setters; it does not implement Serializable.
 */
package com.common.model.vo;

public class RetRandom{
	
	/**
	 * The empty constructor makes a no-argument instance available; every field stays null until
	 * its setter runs.
	 */
	public RetRandom() {
	}

	private String randomKey;
	private String randomValue;
	private String rasPublic;
	private String map_arr;
	private String license;

	public String getLicense() {
		return license;
	}

	public String getMap_arr() {
		return map_arr;
	}

	public String getRandomKey() {
		return randomKey;
	}

	public String getRandomValue() {
		return randomValue;
	}

	public String getRasPublic() {
		return rasPublic;
	}

	public void setLicense(String license) {
		this.license = license;
	}

	public void setMap_arr(String map_arr) {
		this.map_arr = map_arr;
	}

	public void setRandomKey(String randomKey) {
		this.randomKey = randomKey;
	}

	public void setRandomValue(String randomValue) {
		this.randomValue = randomValue;
	}

	public void setRasPublic(String rasPublic) {
		this.rasPublic = rasPublic;
	}
	
}
