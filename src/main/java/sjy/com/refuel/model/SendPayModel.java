/*
 * Serializable carrier that bundles four payment-related models with an integer type. Fields that
 * are never set stay null, and type defaults to 0. Every object set here must itself be
 * serializable for the bundle to serialize whole.
 */
package sjy.com.refuel.model;

import java.io.Serializable;

import sjy.com.refuel.model.vo.AddBankModel;
import sjy.com.refuel.model.vo.ReChargeModel;
import sjy.com.refuel.model.vo.RetBank;

public class SendPayModel implements Serializable {
    private ReChargeModel reChargeModel;
    private AddBankModel addBankModel;
    private RetBank retBank;
    private PayModel payModel;
    private int type;

    public AddBankModel getAddBankModel() {
        return addBankModel;
    }

    public PayModel getPayModel() {
        return payModel;
    }

    public ReChargeModel getReChargeModel() {
        return reChargeModel;
    }

    public RetBank getRetBank() {
        return retBank;
    }

    public int getType() {
        return type;
    }

    public void setAddBankModel(AddBankModel addBankModel) {
        this.addBankModel = addBankModel;
    }

    public void setPayModel(PayModel payModel) {
        this.payModel = payModel;
    }

    public void setReChargeModel(ReChargeModel reChargeModel) {
        this.reChargeModel = reChargeModel;
    }

    public void setRetBank(RetBank retBank) {
        this.retBank = retBank;
    }

    public void setType(int type) {
        this.type = type;
    }
}
