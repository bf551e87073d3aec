/*
 * Serializable holder of an order id, a payload string, an int validationSms and a needSms flag,
 * each with plain accessors.
 */
package com.common.model.vo;

import java.io.Serializable;

public class BalanceModel implements Serializable {
    private String orderId;
    private String payload;
    /**
     * validationSms and needSms are stored separately; no accessor derives one from the other.
     */
    private int validationSms;
    private boolean needSms;

    public String getOrderId() {
        return orderId;
    }

    public String getPayload() {
        return payload;
    }

    public int getValidationSms() {
        return validationSms;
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

    public void setValidationSms(int validationSms) {
        this.validationSms = validationSms;
    }
}
