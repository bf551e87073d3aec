/*
 * Describes one trade as a bean of flat fields plus three nested types: a Delivery with contact,
 * coordinate and courier data, a list of Detail entries, and a GasInfo with amount, price and
 * volume. Setters store the references they are given, so a Delivery, GasInfo or details list
 * passed in stays shared with the caller. Nothing here computes totals or checks that the money
 * fields agree with each other.
 */
package com.common.model.vo;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing a trade also serializes its Delivery, Detail list and GasInfo, which all implement
 * Serializable; the list object itself must also be serializable at runtime, since only its
 * element type is declared.
 */
public class RetFirmTrade implements Serializable {

	private String orderId;
	private double amount;
	private double deliveryAmount;
	private String createTime;
	private int uid;
	/**
	 * tradeType, orderType and payType are int codes whose meanings are not defined here; zero is
	 * also the value an unset field holds.
	 */
	private int tradeType;
	private int orderType;
	private int payType;
	/**
	 * Delivery, Detail and GasInfo are inner, not static, classes, so each instance must be
	 * created through an enclosing RetFirmTrade, for example trade.new Delivery(), and holds a
	 * hidden reference to it.
	 */
	private Delivery delivery;
	/**
	 * details is null until setDetails is called; the list is stored and returned as the same
	 * object, so changes made through getDetails reach this trade.
	 */
	private List<Detail> details;
	private String remark;
	private int status;// 订单状态
	private String gasCategory;// 油品等级
	private double volume;// 升
	private String companyName;// 公司
	private double saveMoney;// 省钱金额
	/**
	 * voucherAmount, realAmount and refund are independent doubles; no method derives one from
	 * another, so whichever code fills this object decides how they relate.
	 */
	private double voucherAmount;
	private String marks;
	private double realAmount;
	private double refund;
	/**
	 * The outer gasCategory is a string, while GasInfo keeps its own gasCategory as an int; the
	 * two are separate fields and nothing keeps them in step.
	 */
	private GasInfo gasInfo;

	public double getAmount() {
		return amount;
	}

	public String getCompanyName() {
		return companyName;
	}

	public String getCreateTime() {
		return createTime;
	}

	public Delivery getDelivery() {
		return delivery;
	}

	public double getDeliveryAmount() {
		return deliveryAmount;
	}

	public List<Detail> getDetails() {
		return details;
	}

	public String getGasCategory() {
		return gasCategory;
	}

	public GasInfo getGasInfo() {
		return gasInfo;
	}

	public String getMarks() {
		return marks;
	}

	public String getOrderId() {
		return orderId;
	}

	public int getOrderType() {
		return orderType;
	}

	public int getPayType() {
		return payType;
	}

	public double getRealAmount() {
		return realAmount;
	}

	public double getRefund() {
		return refund;
	}

	public String getRemark() {
		return remark;
	}

	public double getSaveMoney() {
		return saveMoney;
	}

	public int getStatus() {
		return status;
	}

	public int getTradeType() {
		return tradeType;
	}

	public int getUid() {
		return uid;
	}

	public double getVolume() {
		return volume;
	}

	public double getVoucherAmount() {
		return voucherAmount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setDelivery(Delivery delivery) {
		this.delivery = delivery;
	}

	public void setDeliveryAmount(double deliveryAmount) {
		this.deliveryAmount = deliveryAmount;
	}

	public void setDetails(List<Detail> details) {
		this.details = details;
	}

	public void setGasCategory(String gasCategory) {
		this.gasCategory = gasCategory;
	}

	public void setGasInfo(GasInfo gasInfo) {
		this.gasInfo = gasInfo;
	}

	public void setMarks(String marks) {
		this.marks = marks;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setOrderType(int orderType) {
		this.orderType = orderType;
	}

	public void setPayType(int payType) {
		this.payType = payType;
	}

	public void setRealAmount(double realAmount) {
		this.realAmount = realAmount;
	}

	public void setRefund(double refund) {
		this.refund = refund;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setSaveMoney(double saveMoney) {
		this.saveMoney = saveMoney;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTradeType(int tradeType) {
		this.tradeType = tradeType;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public void setVolume(double volume) {
		this.volume = volume;
	}

	public void setVoucherAmount(double voucherAmount) {
		this.voucherAmount = voucherAmount;
	}

	/**
	 * Delivery keeps two coordinate pairs, latitude/longitude and
	 * addressLatitude/addressLongitude, as separate doubles; distance and expectTime are strings,
	 * so no arithmetic is done on them here.
	 */
	public class Delivery implements Serializable {
		private String name;
		private String mobile;
		private double latitude;
		private double longitude;
		private double addressLatitude;
		private double addressLongitude;
		private String distance;
		private String expectTime;
		private String details;
		private String address;
		private String deliveryName;
		private String deliveryMobile;
		private String deliveryCarNumber;
		/**
		 * deliveryStatus is a plain int code; no values are defined or checked in this class.
		 */
		private int deliveryStatus;
		private String deliveryTime;

		public String getAddress() {
			return address;
		}

		public double getAddressLatitude() {
			return addressLatitude;
		}

		public double getAddressLongitude() {
			return addressLongitude;
		}

		public String getDeliveryCarNumber() {
			return deliveryCarNumber;
		}

		public String getDeliveryMobile() {
			return deliveryMobile;
		}

		public String getDeliveryName() {
			return deliveryName;
		}

		public int getDeliveryStatus() {
			return deliveryStatus;
		}

		public String getDeliveryTime() {
			return deliveryTime;
		}

		public String getDetails() {
			return details;
		}

		public String getDistance() {
			return distance;
		}

		public String getExpectTime() {
			return expectTime;
		}

		public double getLatitude() {
			return latitude;
		}

		public double getLongitude() {
			return longitude;
		}

		public String getMobile() {
			return mobile;
		}

		public String getName() {
			return name;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public void setAddressLatitude(double addressLatitude) {
			this.addressLatitude = addressLatitude;
		}

		public void setAddressLongitude(double addressLongitude) {
			this.addressLongitude = addressLongitude;
		}

		public void setDeliveryCarNumber(String deliveryCarNumber) {
			this.deliveryCarNumber = deliveryCarNumber;
		}

		public void setDeliveryMobile(String deliveryMobile) {
			this.deliveryMobile = deliveryMobile;
		}

		public void setDeliveryName(String deliveryName) {
			this.deliveryName = deliveryName;
		}

		public void setDeliveryStatus(int deliveryStatus) {
			this.deliveryStatus = deliveryStatus;
		}

		public void setDeliveryTime(String deliveryTime) {
			this.deliveryTime = deliveryTime;
		}

		public void setDetails(String details) {
			this.details = details;
		}

		public void setDistance(String distance) {
			this.distance = distance;
		}

		public void setExpectTime(String expectTime) {
			this.expectTime = expectTime;
		}

		public void setLatitude(double latitude) {
			this.latitude = latitude;
		}

		public void setLongitude(double longitude) {
			this.longitude = longitude;
		}

		public void setMobile(String mobile) {
			this.mobile = mobile;
		}

		public void setName(String name) {
			this.name = name;
		}

	}

	/**
	 * Detail uses the field name ordertype, so its bean property is ordertype, not orderType as on
	 * the outer trade; tools mapping by name treat them as different keys.
	 */
	public class Detail implements Serializable {
		private int ordertype;
		private String remark;
		private String time;
		private double volume;

		public int getOrdertype() {
			return ordertype;
		}

		public String getRemark() {
			return remark;
		}

		public String getTime() {
			return time;
		}

		public double getVolume() {
			return volume;
		}

		public void setOrdertype(int ordertype) {
			this.ordertype = ordertype;
		}

		public void setRemark(String remark) {
			this.remark = remark;
		}

		public void setTime(String time) {
			this.time = time;
		}

		public void setVolume(double volume) {
			this.volume = volume;
		}

	}

	/**
	 * GasInfo stores amount, remaining, price and volume without relating them; price is never
	 * multiplied by volume here.
	 */
	public class GasInfo implements Serializable {
		private double amount;
		private double remaining;
		private double price;// 单价
		private int gasCategory;
		private double volume;

		public double getAmount() {
			return amount;
		}

		public int getGasCategory() {
			return gasCategory;
		}

		public double getPrice() {
			return price;
		}

		public double getRemaining() {
			return remaining;
		}

		public double getVolume() {
			return volume;
		}

		public void setAmount(double amount) {
			this.amount = amount;
		}

		public void setGasCategory(int gasCategory) {
			this.gasCategory = gasCategory;
		}

		public void setPrice(double price) {
			this.price = price;
		}

		public void setRemaining(double remaining) {
			this.remaining = remaining;
		}

		public void setVolume(double volume) {
			this.volume = volume;
		}

	}

}
