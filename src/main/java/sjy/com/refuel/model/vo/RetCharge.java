/*
 * Plain holder for one charge entry: an integer cny amount, order_id, title, an integer status,
 * and created as a ready-made string. Unlike RetCar and RetTrade, created is not formatted here,
 * and this class is not Serializable.
 */
package sjy.com.refuel.model.vo;

public class RetCharge {

	private int cny;
	private String created;
	private String order_id;
	private int status;

	public int getCny() {
		return cny;
	}

	public String getCreated() {
		return created;
	}

	public String getOrder_id() {
		return order_id;
	}

	public int getStatus() {
		return status;
	}

	public String getTitle() {
		return title;
	}

	public void setCny(int cny) {
		this.cny = cny;
	}

	public void setCreated(String created) {
		this.created = created;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	private String title;

}
