/*
 * Holds the result of a card transfer as plain fields with getters and setters, and none of the
 * methods computes anything. The amount is an int but the card balance is kept as a String, so a
 * caller must parse the balance before doing arithmetic with it. The payload is stored and
 * returned unchanged.
 */
package com.common.model.vo;

import java.io.Serializable;

public class RetWithdrawalModel implements Serializable {



    private int amount;//转账金额
    private String balance;//当前消费卡余额
    private String cardnumber;//消费卡号
    private String payload;
    private String txn_seqno;//	转账订单号

    public int getAmount() {
        return amount;
    }

    public String getBalance() {
        return balance;
    }

    public String getCardnumber() {
        return cardnumber;
    }

    public String getPayload() {
        return payload;
    }

    public String getTxn_seqno() {
        return txn_seqno;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCardnumber(String cardnumber) {
        this.cardnumber = cardnumber;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public void setTxn_seqno(String txn_seqno) {
        this.txn_seqno = txn_seqno;
    }
}
