/*
 * Holds an app version record: a url, an int update status, a String version id, an update
 * description, and int created and creator values. The accessors only store and return the fields;
 * nothing here compares versions or reads updateStatus.
 */
package com.common.model.vo;

public class RetAppVersion {
	
	private String url;
	private int updateStatus;
	private String version_id;
	private String updateDesc;
	private int created;
	private int creator;
	
	public String getUrl() {
		return url;
	}
	public int getUpdateStatus() {
		return updateStatus;
	}
	public String getVersion_id() {
		return version_id;
	}
	public String getUpdateDesc() {
		return updateDesc;
	}
	public int getCreated() {
		return created;
	}
	public int getCreator() {
		return creator;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public void setUpdateStatus(int updateStatus) {
		this.updateStatus = updateStatus;
	}
	public void setVersion_id(String version_id) {
		this.version_id = version_id;
	}
	public void setUpdateDesc(String updateDesc) {
		this.updateDesc = updateDesc;
	}
	public void setCreated(int created) {
		this.created = created;
	}
	public void setCreator(int creator) {
		this.creator = creator;
	}
	
}
