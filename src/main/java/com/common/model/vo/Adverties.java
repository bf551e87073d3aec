/*
 * Simple XML mapping for an "adverties" root element, whose repeated inline "item" children become
 * UserCenterDetail.BannerAction entries. strict=false lets unknown elements pass, and
 * required=false accepts a document with no items.
 */
package com.common.model.vo;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "adverties", strict = false)
public class Adverties {
	/**
	 * 广告条目列表.
	 */
	@ElementList(inline = true, name = "item", required = false)
	private List<UserCenterDetail.BannerAction> items;

	public List<UserCenterDetail.BannerAction> getItems() {
		return items;
	}

	public void setItems(List<UserCenterDetail.BannerAction> items) {
		this.items = items;
	}
}
