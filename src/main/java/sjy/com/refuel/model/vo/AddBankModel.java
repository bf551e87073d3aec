/*
 * Serializable bean holding the details of a bank card being added: a date string, the card number
 * and type, the CVV and the registered user name. Every field is a String, read and written only
 * through plain getters and setters.
 */
package sjy.com.refuel.model.vo;

import java.io.Serializable;

public class AddBankModel implements Serializable {
    /**
     * Every field starts null until its setter runs, and the setters store the value as given.
     */
    private String cardindate;
    private String cardnumber;
    private String cardtype;
    private String cvv;
    private String registeredUserName;

    public AddBankModel() {
    }

    public String getCardindate() {
        return this.cardindate;
    }

    public String getCardnumber() {
        return this.cardnumber;
    }

    public String getCardtype() {
        return this.cardtype;
    }

    public String getCvv() {
        return this.cvv;
    }

    public String getRegisteredUserName() {
        return this.registeredUserName;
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
