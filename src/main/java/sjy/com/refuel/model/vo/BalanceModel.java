/*
 * Extends Ret with an int balance, a payload string and a transaction sequence number, each
 * reached only through plain getters and setters.
 */
package sjy.com.refuel.model.vo;

import java.io.Serializable;

public class BalanceModel extends Ret implements Serializable {
    private int balance;
    private String payload;
    private String txn_seqno;

    public BalanceModel() {
    }

    public int getBalance() {
        return this.balance;
    }

    public String getPayload() {
        return this.payload;
    }

    public String getTxn_seqno() {
        return this.txn_seqno;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public void setTxn_seqno(String txn_seqno) {
        this.txn_seqno = txn_seqno;
    }
}
