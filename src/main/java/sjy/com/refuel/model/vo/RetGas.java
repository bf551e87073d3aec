/*
 * Serializable description of one gas station: address, name, telephone, headimg, coordinates,
 * refuel counters in total and for today, today's price and sum as floats, a rate, and a list of
 * RetGasPrice entries. Every accessor stores or returns its field as is. The prices list is
 * therefore shared with the caller, and gap is returned exactly as the string it was set to.
 */
package sjy.com.refuel.model.vo;

import java.io.Serializable;
import java.util.List;

public class RetGas implements Serializable {
	private String address;
	private int category;
	private String gap;
	private int gas_id;
	private int gas_number;
	private String headimg;
	/**
	 * Float keeps about seven significant digits. Near 116 the gap between adjacent float values
	 * is about 0.0000076 degrees, which bounds how finely a coordinate is held.
	 */
	private float latitude;
	private float longitude;
	private String name;
	private int num_refuel;
	private int num_refuel_today;
	/**
	 * price_refuel_today and sum_refuel_today are floats, unlike the integer hundredths that
	 * RetGasPrice and RetTrade hold and format.
	 */
	private float price_refuel_today;
	/**
	 * The setter and getter hand over the same list object, which stays null until setPrices runs.
	 */
	private List<RetGasPrice> prices;
	private float sum_refuel_today;
	private String telephone;

	public String getAddress() {
		return address;
	}

	public int getCategory() {
		return category;
	}

	public String getGap() {
		return gap;
	}

	public int getGas_id() {
		return gas_id;
	}

	public int getGas_number() {
		return gas_number;
	}

	public String getHeadimg() {
		return headimg;
	}

	public float getLatitude() {
		return latitude;
	}

	public float getLongitude() {
		return longitude;
	}

	public String getName() {
		return name;
	}

	public int getNum_refuel() {
		return num_refuel;
	}

	public int getNum_refuel_today() {
		return num_refuel_today;
	}

	public float getPrice_refuel_today() {
		return price_refuel_today;
	}

	public List<RetGasPrice> getPrices() {
		return prices;
	}

	public int getRate() {
		return rate;
	}

	public float getSum_refuel_today() {
		return sum_refuel_today;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setCategory(int category) {
		this.category = category;
	}

	public void setGap(String gap) {
		this.gap = gap;
	}

	public void setGas_id(int gas_id) {
		this.gas_id = gas_id;
	}

	public void setGas_number(int gas_number) {
		this.gas_number = gas_number;
	}

	public void setHeadimg(String headimg) {
		this.headimg = headimg;
	}

	public void setLatitude(float latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(float longitude) {
		this.longitude = longitude;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNum_refuel(int num_refuel) {
		this.num_refuel = num_refuel;
	}

	public void setNum_refuel_today(int num_refuel_today) {
		this.num_refuel_today = num_refuel_today;
	}

	public void setPrice_refuel_today(float price_refuel_today) {
		this.price_refuel_today = price_refuel_today;
	}

	public void setPrices(List<RetGasPrice> prices) {
		this.prices = prices;
	}

	public void setRate(int rate) {
		this.rate = rate;
	}

	public void setSum_refuel_today(float sum_refuel_today) {
		this.sum_refuel_today = sum_refuel_today;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	/**
	 * rate is declared last but behaves like the other int fields and is 0 until setRate is
	 * called.
	 */
	private int rate;
}
