/*
 * A plain bean holding a numeric code and its message text; code is 0 and msg is null until set,
 * and nothing is checked.
 */
package com.common.model.vo;

/**
 * ResultModel.error 的来源：只有 code 与 msg。
 */
public class BaseResultModel {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
