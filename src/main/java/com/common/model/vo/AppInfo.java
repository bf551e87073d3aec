/*
 * Serializable record of the device brand, model and OS, plus the app's name and version, all as
 * public string fields.
 */
package com.common.model.vo;

import java.io.Serializable;

public class AppInfo implements Serializable {
	public String brand;
	public String model;
	public String osVersion;
	public String osType;
	public String appName;
	public String appVersion;
}
