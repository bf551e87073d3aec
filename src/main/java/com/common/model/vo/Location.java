/*
 * Holds latitude and longitude as public String fields, with no parsing or validation.
 */
package com.common.model.vo;

public class Location {
	
	public String latitude;
	public String longitude;
}
