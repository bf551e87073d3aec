/*
 * Serializable price record for one fuel category at a gas station, holding the market, regular
 * and site prices as integers. The *_str getters ignore their stored strings: each one divides the
 * matching integer by 100.00 and formats the result with NumberUtil.decimalFormat. As a result,
 * the string setters have no effect on what is read.
 */
package sjy.com.refuel.model.vo;

import java.io.Serializable;

public class RetGasPrice implements Serializable {

	private int category;// 油品分类
	private int gas_id;
	private int market_price;// 市场价
	private String market_price_str;// 市场价
	private String name;// 名称
	private int price;// 价格
	private String price_str;// 价格
	private int site_price;// 优惠价
	private String site_price_str;// 优惠价

	public int getCategory() {
		return category;
	}

	public int getGas_id() {
		return gas_id;
	}

	public String getMarket_price_str() {
		// Dividing by the double 100.00 keeps the fraction, so a market_price of 735 becomes 7.35
		// before formatting, where integer division would give 7.
		return NumberUtil.decimalFormat.format(market_price / 100.00);
	}

	public String getName() {
		return name;
	}

	public String getPrice_str() {
		return NumberUtil.decimalFormat.format(price / 100.00);
	}

	public String getSite_price_str() {
		return NumberUtil.decimalFormat.format(site_price / 100.00);
	}

	public void setCategory(int category) {
		this.category = category;
	}

	public void setGas_id(int gas_id) {
		this.gas_id = gas_id;
	}

	public void setMarket_price(int market_price) {
		this.market_price = market_price;
	}

	public void setMarket_price_str(String market_price_str) {
		this.market_price_str = market_price_str;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public void setPrice_str(String price_str) {
		this.price_str = price_str;
	}

	public void setSite_price_str(String site_price_str) {
		this.site_price_str = site_price_str;
	}

}
