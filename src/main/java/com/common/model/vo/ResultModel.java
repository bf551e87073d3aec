/*
 * Builds a code, message and data result only through two factories. success sets code 0 and msg
 * "success" around the data. error copies code and msg from a BaseResultModel and leaves data
 * null.
 */
package com.common.model.vo;

public class ResultModel<T> {
    private int code;
    private String msg;
    private T data;

    public ResultModel() {
    }

    /**
     * A null argument returns early, leaving code 0 and msg null.
     */
    private ResultModel(BaseResultModel baseResultModel) {
        if (baseResultModel == null) {
            return;
        }
        this.code = baseResultModel.getCode();
        this.msg = baseResultModel.getMsg();
    }

    private ResultModel(T data) {
        this.code = 0;
        this.msg = "success";
        this.data = data;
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

    public static <T> ResultModel<T> success(T data) {
        return new ResultModel<>(data);
    }

    public static <T> ResultModel<T> error(BaseResultModel baseResultModel) {
        return new ResultModel<>(baseResultModel);
    }
}
