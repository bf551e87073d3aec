/*
 * Holds the reply to a payment confirmation: a message, a payload string, a transaction sequence
 * number and an integer type, plus the status code it inherits from Ret.
 */
package sjy.com.refuel.model.vo;

import java.io.Serializable;

/**
 * PayPresenter reads getRet() from Ret on this object to decide between showing the result and
 * showing an error.
 */
public class SurePayModel extends Ret implements Serializable {

    private String msg;
    private String payload;
    private String txn_seqno;
    private int type;

    public String getMsg() {
        return msg;
    }

    public String getPayload() {
        return payload;
    }

    public String getTxn_seqno() {
        return txn_seqno;
    }

    public int getType() {
        return type;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public void setTxn_seqno(String txn_seqno) {
        this.txn_seqno = txn_seqno;
    }

    public void setType(int type) {
        this.type = type;
    }

}
