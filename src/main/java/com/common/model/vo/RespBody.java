/*
 * Generic serializable response wrapper whose code and msg start as 200 and "success" until they
 * are overwritten.
 */
package com.common.model.vo;

import java.io.Serializable;

public class RespBody<T> implements Serializable{
	private static final long serialVersionUID = -1308210495568548690L;
	private int code = 200;
	private String msg = "success";
	private T data;
	public int getCode() {
		return code;
	}
	public T getData() {
		return data;
	}
	public String getMsg() {
		return msg;
	}
	/**
	 * Returns this so calls can be chained, e.g. new RespBody<T>().setCode(500).setMsg(text).
	 */
	public RespBody<T> setCode(int code) {
		this.code = code;
		return this;
	}
	public RespBody<T> setMsg(String msg) {
		this.msg = msg;
		return this;
	}

}
