/*
 * Carries four payment values as plain fields: an int type, an order id, a payload string and a
 * needSms flag. The boolean follows the isNeedSms getter form, and nothing is validated or derived
 * from these fields.
 */
package com.common.model.vo;

import java.io.Serializable;

public class SurePayModel implements Serializable{
    private int type;
    private String orderId;
    private String payload;
    private boolean needSms;

    public String getOrderId() {
        return orderId;
    }

    public String getPayload() {
        return payload;
    }

    public int getType() {
        return type;
    }

    public boolean isNeedSms() {
        return needSms;
    }

    public void setNeedSms(boolean needSms) {
        this.needSms = needSms;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public void setType(int type) {
        this.type = type;
    }
}
