/*
 * Serializable holder for a bank card being added: the cardholder name, card number, validity, CVV
 * and card type, all kept as strings with plain getters and setters and no checks.
 */
package com.common.model.vo;

import java.io.Serializable;

public class AddBankModel implements Serializable {
    private String registeredUserName;//姓名
    private String cardnumber;//卡号
    private String cardindate;//有效期
    /**
     * cvv and cardtype take any string, including null, because their setters store the argument
     * unchanged.
     */
    private String cvv;
    private String cardtype;

    public String getCardindate() {
        return cardindate;
    }

    public String getCardnumber() {
        return cardnumber;
    }

    public String getCardtype() {
        return cardtype;
    }

    public String getCvv() {
        return cvv;
    }

    public String getRegisteredUserName() {
        return registeredUserName;
    }

    public void setCardindate(String cardindate) {
        this.cardindate = cardindate;
    }

    public void setCardnumber(String cardnumber) {
        this.cardnumber = cardnumber;
    }

    public void setCardtype(String cardtype) {
        this.cardtype = cardtype;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public void setRegisteredUserName(String registeredUserName) {
        this.registeredUserName = registeredUserName;
    }
}
