/*
 * A serializable list of nearby stations whose elements use the Rows type; rows is null when the
 * key is absent.
 */
package com.common.model.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 附近油站列表。
 */
public class RetGas implements Serializable {

    private List<Rows> rows;

    public List<Rows> getRows() {
        return rows;
    }

    public void setRows(List<Rows> rows) {
        this.rows = rows;
    }
}
