/*
 * A generic unpaged list under the data key; the list is null, not empty, when data is missing.
 */
package com.common.model.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 不分页的列表：{data:[...]}。
 */
public class RetList<T> implements Serializable {

    private List<T> data;

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
