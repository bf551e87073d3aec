/*
 * A generic serializable reply envelope whose fields cover both reply generations side by side.
 */
package com.common.model.vo;

import java.io.Serializable;

/**
 * One payload in data, with the old reply's ret and the new reply's code/msg beside it (the login
 * reply carries both: ret 0 and code 200).
 */
public class RetObj<T> implements Serializable {

    /**
     * Each of ret and code defaults to 0 when the reply lacks its key, so an old-style reply reads
     * as code 0 and a new-style one as ret 0.
     */
    private int ret;
    private int code;
    private String msg;
    /**
     * null when the reply has no data.
     */
    private T data;

    public int getRet() {
        return ret;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(T data) {
        this.data = data;
    }
}
