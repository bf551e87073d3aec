/*
 * A serializable bean for one invoice title as the invoice endpoints send and receive it. Its
 * field names follow the reply's snake_case keys, and each getter and setter only reads or writes
 * its field, with no checks between category and the company fields.
 */
package sjy.com.refuel.model.vo;

import java.io.Serializable;

/**
 * 发票抬头（pay/list_receipt、pay/edit_receipt）。category 1 个人，2 单位；top_status 1 为默认。
 */
public class RetUserReceipt implements Serializable {

    private int id;
    private String name;
    /**
     * Holds 1 or 2 as the class comment gives. A new instance holds 0, which is neither, until it
     * is set.
     */
    private int category;
    private String rule_number;
    private String bank_name;
    private String bank_number;
    private String telephone;
    private String address;
    /**
     * A new instance holds 0, so it counts as not default until 1 is set.
     */
    private int top_status;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCategory() {
        return category;
    }

    public String getRule_number() {
        return rule_number;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_number() {
        return bank_number;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getAddress() {
        return address;
    }

    public int getTop_status() {
        return top_status;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setRule_number(String rule_number) {
        this.rule_number = rule_number;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setBank_number(String bank_number) {
        this.bank_number = bank_number;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setTop_status(int top_status) {
        this.top_status = top_status;
    }
}
