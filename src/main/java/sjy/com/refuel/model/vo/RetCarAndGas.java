/*
 * Serializable pairing of one RetCar and one RetGas with an orderid string. The nested objects are
 * kept by reference, so changes made through either getter show up in this holder too.
 */
package sjy.com.refuel.model.vo;

import java.io.Serializable;

public class RetCarAndGas implements Serializable {

	private String orderid;
	private RetCar retCar;
	private RetGas retGas;

	public String getOrderid() {
		return orderid;
	}

	public RetCar getRetCar() {
		return retCar;
	}

	public RetGas getRetGas() {
		return retGas;
	}

	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}

	public void setRetCar(RetCar retCar) {
		this.retCar = retCar;
	}

	public void setRetGas(RetGas retGas) {
		this.retGas = retGas;
	}

}
