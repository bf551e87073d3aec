/*
 * A bank card list plus a flag saying whether any card is usable; the two fields are set
 * independently.
 */
package com.common.model.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 可提现的银行卡列表：flag 为 false 表示没有可用的卡。
 */
public class RetListBank implements Serializable {

    private boolean flag;
    /**
     * Read separately from flag, because nothing here keeps the two consistent, so it may be null
     * even when flag is true.
     */
    private List<RetBank> item;

    public boolean isFlag() {
        return flag;
    }

    public List<RetBank> getItem() {
        return item;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setItem(List<RetBank> item) {
        this.item = item;
    }
}
