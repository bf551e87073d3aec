/*
 * Serializable data holder for one coupon: its id, name, description, category, value and limit,
 * the fid and order_id it links to, and a status. All three time values, start_time, expire_time
 * and use_time_str, are kept as preformatted strings, so no date conversion happens here. Nothing
 * checks that start_time precedes expire_time or relates coupon_value to coupon_limit.
 */
package sjy.com.refuel.model.vo;

import java.io.Serializable;

public class RetCoupon implements Serializable {

	private int coupon_category;
	private String coupon_desc;
	private int coupon_id;
	private int coupon_limit;
	private String coupon_name;
	private int coupon_value;
	private String expire_time;
	private int fid;
	private String order_id;

	public int getCoupon_category() {
		return coupon_category;
	}

	public String getCoupon_desc() {
		return coupon_desc;
	}

	public int getCoupon_id() {
		return coupon_id;
	}

	public int getCoupon_limit() {
		return coupon_limit;
	}

	public String getCoupon_name() {
		return coupon_name;
	}

	public int getCoupon_value() {
		return coupon_value;
	}

	public String getExpire_time() {
		return expire_time;
	}

	public int getFid() {
		return fid;
	}

	public String getOrder_id() {
		return order_id;
	}

	public String getStart_time() {
		return start_time;
	}

	public int getStatus() {
		return status;
	}

	public String getUse_time_str() {
		return use_time_str;
	}

	public void setCoupon_category(int coupon_category) {
		this.coupon_category = coupon_category;
	}

	public void setCoupon_desc(String coupon_desc) {
		this.coupon_desc = coupon_desc;
	}

	public void setCoupon_id(int coupon_id) {
		this.coupon_id = coupon_id;
	}

	public void setCoupon_limit(int coupon_limit) {
		this.coupon_limit = coupon_limit;
	}

	public void setCoupon_name(String coupon_name) {
		this.coupon_name = coupon_name;
	}

	public void setCoupon_value(int coupon_value) {
		this.coupon_value = coupon_value;
	}

	public void setExpire_time(String expire_time) {
		this.expire_time = expire_time;
	}

	public void setFid(int fid) {
		this.fid = fid;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setUse_time_str(String use_time_str) {
		this.use_time_str = use_time_str;
	}

	/**
	 * These fields are declared after the accessors but work like the ones above. They start as
	 * null, 0 and null until set.
	 */
	private String start_time;
	private int status;
	private String use_time_str;

}
