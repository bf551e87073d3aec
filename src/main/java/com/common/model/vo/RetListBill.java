/*
 * Groups two totals: a DirverBill with volume and spend, and a RetOilTypeBill with one volume per
 * fuel grade; the outer bean only holds and returns them.
 */
package com.common.model.vo;

import java.io.Serializable;

public class RetListBill implements Serializable{

	private DirverBill driver;
	private RetOilTypeBill volume;

	public DirverBill getDriver() {
		return driver;
	}

	public RetOilTypeBill getVolume() {
		return volume;
	}

	public void setDriver(DirverBill driver) {
		this.driver = driver;
	}

	public void setVolume(RetOilTypeBill volume) {
		this.volume = volume;
	}

	/**
	 * DirverBill and RetOilTypeBill are static nested classes, so they can be created without a
	 * RetListBill, as new RetListBill.DirverBill().
	 */
	public static class DirverBill implements Serializable{
		private double volume;
		private double expendAmount;// 花费金额

		public double getExpendAmount() {
			return expendAmount;
		}

		public double getVolume() {
			return volume;
		}

		public void setExpendAmount(double expendAmount) {
			this.expendAmount = expendAmount;
		}

		public void setVolume(double volume) {
			this.volume = volume;
		}
		
	}

	public static class RetOilTypeBill implements Serializable {
		/**
		 * Each grade volume is its own field, so a grade not listed here has no slot, and any
		 * grade left unset reads as 0.0.
		 */
		private double volume0;
		private double volume92;
		private double volume95;
		private double volume98;

		public double getVolume0() {
			return volume0;
		}

		public double getVolume92() {
			return volume92;
		}

		public double getVolume95() {
			return volume95;
		}

		public double getVolume98() {
			return volume98;
		}

		public void setVolume0(double volume0) {
			this.volume0 = volume0;
		}

		public void setVolume92(double volume92) {
			this.volume92 = volume92;
		}

		public void setVolume95(double volume95) {
			this.volume95 = volume95;
		}

		public void setVolume98(double volume98) {
			this.volume98 = volume98;
		}

	}

}
