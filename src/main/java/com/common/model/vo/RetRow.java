/*
 * A serializable page of results; rows is null and total and pageSize are 0 when their keys are
 * missing.
 */
package com.common.model.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 分页列表：rows 为当前页，total 为总条数，pageSize 为总页数（调用方 pageNum++ 后与它比较）。
 */
public class RetRow<T> implements Serializable {

    private List<T> rows;
    private int total;
    /**
     * A page count, not a page length; callers compare their page number with it.
     */
    private int pageSize;

    public List<T> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setRows(List<T> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
