/*
 * A plain serializable bean for one bound bank card, so it can be put in an Intent or Bundle. Its
 * field names follow the reply's snake_case keys, and each getter and setter only reads or writes
 * its field.
 */
package sjy.com.refuel.model.vo;

import java.io.Serializable;

/**
 * 已绑定的银行卡（pay/list_bank）。bank_category 为 3 是信用卡；headimg 是银行代码，用于拼图标地址。
 */
public class RetBank implements Serializable {

    private int id;
    private String bank_name;
    private String bank_number;
    /**
     * An int, so an instance built without it holds 0, which is not the credit-card value 3.
     */
    private int bank_category;
    private String headimg;

    public int getId() {
        return id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_number() {
        return bank_number;
    }

    public int getBank_category() {
        return bank_category;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setBank_number(String bank_number) {
        this.bank_number = bank_number;
    }

    public void setBank_category(int bank_category) {
        this.bank_category = bank_category;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }
}
