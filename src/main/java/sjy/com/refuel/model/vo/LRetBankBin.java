/*
 * A plain data holder for the result of a bank-card lookup: return code, bank name, card type,
 * bank code and an image value. It has only getters and setters and contains no logic.
 */
package sjy.com.refuel.model.vo;

public class LRetBankBin {

    /**
     * Field names keep their underscore spelling, so the accessors are named to match, e.g.
     * getRet_code and setBank_name.
     */
    private String ret_code;
    private String bank_name;
    private String card_type;
    private String bank_code;
    private String headimg;
    /**
     * ret is a primitive int separate from the String ret_code; it reads 0 until setRet is called.
     */
    private int ret;

    public String getRet_code() {
        return ret_code;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getCard_type() {
        return card_type;
    }

    public String getBank_code() {
        return bank_code;
    }

    public String getHeadimg() {
        return headimg;
    }

    public int getRet() {
        return ret;
    }

    public void setRet_code(String ret_code) {
        this.ret_code = ret_code;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    public void setBank_code(String bank_code) {
        this.bank_code = bank_code;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }
}
