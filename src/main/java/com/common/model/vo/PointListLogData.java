/*
 * Holds a point log entry with an addTime string, an int classify, an int num and a remark. The
 * remark field is declared after its accessors, which Java allows.
 */
package com.common.model.vo;

public class PointListLogData {
	private String addTime;
	private int classify;
	private int num;

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	private String remark;

	public String getAddTime() {
		return addTime;
	}

	public int getClassify() {
		return classify;
	}

	public int getNum() {
		return num;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}

	public void setClassify(int classify) {
		this.classify = classify;
	}

	public void setNum(int num) {
		this.num = num;
	}
}
