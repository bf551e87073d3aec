/*
 * A single boolean payment flag; it reads false both when unpaid and when the key is absent.
 */
package com.common.model.vo;

import java.io.Serializable;

/**
 * 订单/充值的支付状态：flag 为 true 表示已支付。
 */
public class RetOrderStatus implements Serializable {

    private boolean flag;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
