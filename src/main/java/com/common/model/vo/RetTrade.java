/*
 * Holds one trade row for display: names and times as strings, ids and codes as ints, and money
 * and volume as doubles, each with a getter and setter. Nothing here relates the values, so
 * saveMoney, couponMoney and marketMoney are stored as given rather than computed from amount or
 * volume.
 */
package com.common.model.vo;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, the serialization id comes from the class shape, so changing
 * fields makes older serialized trades unreadable.
 */
public class RetTrade implements Serializable {

	/**
	 * balanceStr stays a string, so the balance is formatted before it is set.
	 */
	private String balanceStr;// 钱包余额
	private String companyName;// 公司
	private String createTime;
	private String gasCategory;// 油品等级
	private String gasName;// 油品名称
	private String nickname;
	private String orderId;
	/**
	 * agreementPrice and platformPrice are ints while marketMoney and amount are doubles, so
	 * storing a fractional price in either int field needs a cast that drops the fraction, e.g.
	 * 7.85 becomes 7.
	 */
	private int agreementPrice;// 协议价格
	private double amount;
	private int category;
	private int status;// 订单状态
	private int companyId;
	/**
	 * creator, companyId and uid are int ids; an unset id reads as zero, so zero cannot be told
	 * apart from missing.
	 */
	private int creator;
	private int gasId;// 油品id
	private int payType;// 支付类型
	private int platformPrice;// 平台价格
	private int tradeType;
	private int uid;
	private double volume;
	private double saveMoney;// 省钱金额
	private double couponMoney;
	/**
	 * marks is a free string with no format enforced here.
	 */
	private String marks;
	private int limitStatus;// 限量状态
	private double marketMoney;// 市场价格
	private String carNumber;// 车号
	/**
	 * priceType is an int code with no values defined in this class.
	 */
	private int priceType;
	/**
	 * coupon_id keeps its underscore, so its accessors are getCoupon_id and setCoupon_id and a
	 * name-based mapper sees the key coupon_id.
	 */
	private int coupon_id;
	
	public int getCoupon_id() {
		return coupon_id;
	}

	public void setCoupon_id(int coupon_id) {
		this.coupon_id = coupon_id;
	}

	public int getPriceType() {
		return priceType;
	}

	public void setPriceType(int priceType) {
		this.priceType = priceType;
	}

	public int getLimitStatus() {
		return limitStatus;
	}

	public double getMarketMoney() {
		return marketMoney;
	}

	public String getCarNumber() {
		return carNumber;
	}

	public void setLimitStatus(int limitStatus) {
		this.limitStatus = limitStatus;
	}

	public void setMarketMoney(double marketMoney) {
		this.marketMoney = marketMoney;
	}

	public void setCarNumber(String carNumber) {
		this.carNumber = carNumber;
	}

	public double getAmount() {
		return amount;
	}

	public int getAgreementPrice() {
		return agreementPrice;
	}

	public String getBalanceStr() {
		return balanceStr;
	}

	public String getCompanyName() {
		return companyName;
	}

	public int getCategory() {
		return category;
	}

	public int getCompanyId() {
		return companyId;
	}

	public String getCreateTime() {
		return createTime;
	}

	public int getCreator() {
		return creator;
	}

	public String getGasCategory() {
		return gasCategory;
	}

	public int getGasId() {
		return gasId;
	}

	public String getGasName() {
		return gasName;
	}

	public String getMarks() {
		return marks;
	}

	public String getNickname() {
		return nickname;
	}

	public String getOrderId() {
		return orderId;
	}

	public int getPayType() {
		return payType;
	}

	public int getPlatformPrice() {
		return platformPrice;
	}

	public double getSaveMoney() {
		return saveMoney;
	}

	public int getStatus() {
		return status;
	}

	public int getUid() {
		return uid;
	}

	public double getVolume() {
		return volume;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public void setAgreementPrice(int agreementPrice) {
		this.agreementPrice = agreementPrice;
	}

	public void setBalanceStr(String balanceStr) {
		this.balanceStr = balanceStr;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public void setCategory(int category) {
		this.category = category;
	}

	public void setCompanyId(int companyId) {
		this.companyId = companyId;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setCreator(int creator) {
		this.creator = creator;
	}

	public void setGasCategory(String gasCategory) {
		this.gasCategory = gasCategory;
	}

	public void setGasId(int gasId) {
		this.gasId = gasId;
	}

	public void setGasName(String gasName) {
		this.gasName = gasName;
	}

	public void setMarks(String marks) {
		this.marks = marks;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setPayType(int payType) {
		this.payType = payType;
	}

	public void setPlatformPrice(int platformPrice) {
		this.platformPrice = platformPrice;
	}

	public void setSaveMoney(double saveMoney) {
		this.saveMoney = saveMoney;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public void setVolume(double volume) {
		this.volume = volume;
	}

	public double getCouponMoney() {
		return couponMoney;
	}

	public void setCouponMoney(double couponMoney) {
		this.couponMoney = couponMoney;
	}
	
	

}
