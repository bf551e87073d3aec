/*
 * A generic result handed back to page scripts as JSON; code defaults to 0, which reads as failure
 * until set.
 */
package com.common.model.vo;

/**
 * 回给 H5 页面 JS 的结果，经 JsonUtil.toJson 序列化：code 1 成功，0 失败。
 */
public class RetResult<T> {

    private int code;
    private String msg;
    /**
     * When this is null, the plain Gson in JsonUtil leaves the result key out of the output.
     */
    private T result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getResult() {
        return result;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
