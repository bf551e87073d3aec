/*
 * Serializable pair of a payment type code and a RetTrade. Serializing it also serializes the
 * RetTrade, which must therefore be serializable when set.
 */
package sjy.com.refuel.model;

import java.io.Serializable;

import sjy.com.refuel.model.vo.RetTrade;

public class PayModel implements Serializable {
    private int paytype;
    private RetTrade retTrade;

    public int getPaytype() {
        return paytype;
    }

    public RetTrade getRetTrade() {
        return retTrade;
    }

    public void setPaytype(int paytype) {
        this.paytype = paytype;
    }

    public void setRetTrade(RetTrade retTrade) {
        this.retTrade = retTrade;
    }
}
