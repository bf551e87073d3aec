/*
 * Serializable record of one refuel trade: car and company, gas station and fuel, the coupon used,
 * pay type, status, volume and money figures. Most money values come as an int or string field
 * paired with a *_str field, each set on its own. total_price_str and created_str are different:
 * their getters format total_price and created on every call, so their setters do not change what
 * is read. price_data nests a RetGasPrice.
 */
package sjy.com.refuel.model.vo;

import java.io.Serializable;
import java.util.Date;

public class RetTrade implements Serializable {

	private String balance_str;
	private int car_id;
	private String car_number;
	private int category;
	private int company_id;
	private String company_name;
	/**
	 * coupon_money and total_money are kept as strings, while total_price and save_money are ints,
	 * and nothing here converts between them.
	 */
	private int coupon_id;
	private String coupon_money;
	private String coupon_money_str;
	private int created;
	private int creator;
	private int gas_category;
	private int gas_id;
	private String gas_name;
	private int gas_number;
	private String marks;
	private String nickname;
	private String order_id;
	private int pay_type;
	/**
	 * Kept by reference to whatever was set, and its *_str getters give formatted prices.
	 */
	private RetGasPrice price_data;
	/**
	 * save_money and save_money_str are independent, so setting the int does not update the
	 * string, unlike total_price, whose string is derived.
	 */
	private int save_money;
	private String save_money_str;
	private int status;
	private String total_money;
	private String total_money_str;
	private int total_price;// 总价
	private String total_price_str;
	private int uid;
	/**
	 * No method here multiplies volume by a price, so total_price is taken exactly as given.
	 */
	private float volume;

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

	public int getCompany_id() {
		return company_id;
	}

	public String getCompany_name() {
		return company_name;
	}

	public int getCoupon_id() {
		return coupon_id;
	}

	public String getCoupon_money() {
		return coupon_money;
	}

	public String getCoupon_money_str() {
		return coupon_money_str;
	}

	public int getCreated() {
		return created;
	}

	public String getCreated_str() {
		// created is read as seconds and multiplied by 1000L into the milliseconds Date takes. The
		// long literal keeps a value like 1,600,000,000 from overflowing an int, and formatting
		// uses DateUtil.DEFAULT_DATE_FORMAT.
		return DateUtil.DEFAULT_DATE_FORMAT.format(new Date(created * 1000L));
	}

	public int getCreator() {
		return creator;
	}

	public int getGas_category() {
		return gas_category;
	}

	public int getGas_id() {
		return gas_id;
	}

	public String getGas_name() {
		return gas_name;
	}

	public int getGas_number() {
		return gas_number;
	}

	public String getMarks() {
		return marks;
	}

	public String getNickname() {
		return nickname;
	}

	public String getOrder_id() {
		return order_id;
	}

	public int getPay_type() {
		return pay_type;
	}

	public RetGasPrice getPrice_data() {
		return price_data;
	}

	public int getSave_money() {
		return save_money;
	}

	public String getSave_money_str() {
		return save_money_str;
	}

	public int getStatus() {
		return status;
	}

	public String getTotal_money() {
		return total_money;
	}

	public String getTotal_money_str() {
		return total_money_str;
	}

	public int getTotal_price() {
		return total_price;
	}

	public String getTotal_price_str() {
		// total_price is an integer in hundredths: 12345 becomes 123.45 through the double
		// division and is then formatted with NumberUtil.decimalFormat. The stored total_price_str
		// is ignored.
		return NumberUtil.decimalFormat.format(total_price / 100.00);
	}

	public int getUid() {
		return uid;
	}

	public float getVolume() {
		return volume;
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

	public void setCompany_id(int company_id) {
		this.company_id = company_id;
	}

	public void setCompany_name(String company_name) {
		this.company_name = company_name;
	}

	public void setCoupon_id(int coupon_id) {
		this.coupon_id = coupon_id;
	}

	public void setCoupon_money(String coupon_money) {
		this.coupon_money = coupon_money;
	}

	public void setCoupon_money_str(String coupon_money_str) {
		this.coupon_money_str = coupon_money_str;
	}

	public void setCreated(int created) {
		this.created = created;
	}

	/**
	 * Stores created_str, but getCreated_str derives its text from created, so the value set here
	 * is not what that getter returns.
	 */
	public void setCreated_str(String created_str) {
		this.created_str = created_str;
	}

	public void setCreator(int creator) {
		this.creator = creator;
	}

	public void setGas_category(int gas_category) {
		this.gas_category = gas_category;
	}

	public void setGas_id(int gas_id) {
		this.gas_id = gas_id;
	}

	public void setGas_name(String gas_name) {
		this.gas_name = gas_name;
	}

	public void setGas_number(int gas_number) {
		this.gas_number = gas_number;
	}

	public void setMarks(String marks) {
		this.marks = marks;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public void setPay_type(int pay_type) {
		this.pay_type = pay_type;
	}

	public void setPrice_data(RetGasPrice price_data) {
		this.price_data = price_data;
	}

	public void setSave_money(int save_money) {
		this.save_money = save_money;
	}

	public void setSave_money_str(String save_money_str) {
		this.save_money_str = save_money_str;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTotal_money(String total_money) {
		this.total_money = total_money;
	}

	public void setTotal_money_str(String total_money_str) {
		this.total_money_str = total_money_str;
	}

	public void setTotal_price(int total_price) {
		this.total_price = total_price;
	}

	/**
	 * Stores total_price_str, but getTotal_price_str always formats total_price instead.
	 */
	public void setTotal_price_str(String total_price_str) {
		this.total_price_str = total_price_str;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public void setVolume(float volume) {
		this.volume = volume;
	}

	private String created_str;

}
