/*
 * Serializable snapshot of one car account: its car_id and car_number, owning company, balance,
 * counters and several integer status flags. Every accessor is plain storage except
 * getCreated_str, which turns the created field into text on each call.
 */
package sjy.com.refuel.model.vo;

import java.io.Serializable;
import java.util.Date;

public class RetCar implements Serializable {
	/**
	 * balance and balance_str are independent fields, so setting one never updates the other.
	 */
	private int balance;
	private String balance_str;
	private int car_id;
	private String car_number;
	private int category;
	private int color_id;
	private int company_id;
	private String company_name;
	private int created;
	private int limit_status;
	private int num_refuel;
	private int pay_password_status;
	private int status;
	private int top_status;

	public int getBalance() {
		return balance;
	}

	public String getBalance_str() {
		return balance_str;
	}

	public int getCar_id() {
		return car_id;
	}

	public String getCar_number() {
		return car_number;
	}

	public int getCategory() {
		return category;
	}

	public int getColor_id() {
		return color_id;
	}

	public int getCompany_id() {
		return company_id;
	}

	public String getCompany_name() {
		return company_name;
	}

	public int getCreated() {
		return created;
	}

	public String getCreated_str() {
		// created holds seconds since the epoch. Multiplying by 1000L converts it to the
		// milliseconds that Date expects and forces long arithmetic, because a value like
		// 1,600,000,000 times 1000 overflows an int. The text comes from
		// DateUtil.DEFAULT_DATE_FORMAT and is rebuilt on every call.
		return DateUtil.DEFAULT_DATE_FORMAT.format(new Date(created * 1000L));
	}

	private String headimg;

	public String getHeadimg() {
		return headimg;
	}

	public int getLimit_status() {
		return limit_status;
	}

	public int getNum_refuel() {
		return num_refuel;
	}

	public int getPay_password_status() {
		return pay_password_status;
	}

	public int getStatus() {
		return status;
	}

	public int getTop_status() {
		return top_status;
	}

	public void setBalance(int balance) {
		this.balance = balance;
	}

	public void setBalance_str(String balance_str) {
		this.balance_str = balance_str;
	}

	public void setCar_id(int car_id) {
		this.car_id = car_id;
	}

	public void setCar_number(String car_number) {
		this.car_number = car_number;
	}

	public void setCategory(int category) {
		this.category = category;
	}

	public void setColor_id(int color_id) {
		this.color_id = color_id;
	}

	public void setCompany_id(int company_id) {
		this.company_id = company_id;
	}

	public void setCompany_name(String company_name) {
		this.company_name = company_name;
	}

	public void setCreated(int created) {
		this.created = created;
	}

	/**
	 * Only stores created_str. getCreated_str derives its text from created instead, so the value
	 * set here is not what that getter returns.
	 */
	public void setCreated_str(String created_str) {
		this.created_str = created_str;
	}

	public void setHeadimg(String headimg) {
		this.headimg = headimg;
	}

	public void setLimit_status(int limit_status) {
		this.limit_status = limit_status;
	}

	public void setNum_refuel(int num_refuel) {
		this.num_refuel = num_refuel;
	}

	public void setPay_password_status(int pay_password_status) {
		this.pay_password_status = pay_password_status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTop_status(int top_status) {
		this.top_status = top_status;
	}

	private String created_str;

}
