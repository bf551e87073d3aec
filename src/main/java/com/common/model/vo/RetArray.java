/*
 * A generic wrapper whose only field, rows, holds the list; rows is null, not an empty list, when
 * the reply has no rows key.
 */
package com.common.model.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 新接口的列表（rows），与旧接口 sjy RetArray（items）不同。
 */
public class RetArray<T> implements Serializable {

    private List<T> rows;

    public List<T> getRows() {
        return rows;
    }

    public void setRows(List<T> rows) {
        this.rows = rows;
    }
}
