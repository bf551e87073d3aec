/*
 * Carries one page of results plus paging numbers that setTotal derives from total, limit and
 * page. limit and page must be set before setTotal, because it reads them to fill pageSize (the
 * page count), the start and end item offsets and a window of page links. Changing limit or page
 * afterwards does not recompute these values.
 */
package com.common.model.vo;

import java.util.List;

public class PageResult<T> {
	private int end;
	private int start;
	private int limit;
	private int page;
	private int pageSize;
	private int total;
	private int start_page = 1;
	private int end_page = 1;
	private List<T> result;

	private int total_year;
	private int total_month;


	public int getEnd() {
		return end;
	}

	public int getEnd_page() {
		return end_page;
	}

	public int getLimit() {
		return limit;
	}

	public int getPage() {
		return page;
	}

	public int getPageSize() {
		return pageSize;
	}

	public List<T> getResult() {
		return result;
	}

	public int getStart() {
		return start;
	}

	public int getStart_page() {
		return start_page;
	}

	public int getTotal() {
		return total;
	}

	public int getTotal_month() {
		return total_month;
	}

	public int getTotal_year() {
		return total_year;
	}

	public void setEnd(int end) {
		this.end = end;
	}

	public void setEnd_page(int end_page) {
		this.end_page = end_page;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public void setResult(List<T> result) {
		this.result = result;
	}

	public void setStart(int start) {
		this.start = start;
	}

	public void setStart_page(int start_page) {
		this.start_page = start_page;
	}

	public void setTotal(int total) {
		this.total = total;

		// For example, total 45, limit 10 and page 5 give pageSize 5, start 40, and end 50 capped
		// to 45.
		if (this.getLimit() > 0) {
			this.pageSize = total / this.getLimit(); //总共需要的页数
			this.pageSize = total % this.getLimit() > 0 ? this.pageSize + 1 : this.pageSize; //余下的数据当做新的一页
			this.start = (this.page-1) * this.limit;
			this.end = this.page * this.limit;
			this.end = end > total ? total : end;
		} else {
			this.pageSize = 1;
			this.start = 0;
			this.end = this.total;
			this.page = 1;
		}

		// Past 20 pages, the link window is page±6 clamped to 1..pageSize, e.g. pageSize 30 and
		// page 28 give 22 to 30. The early return keeps end_page when it already fits.
		if (this.pageSize > 20) {
			this.start_page = this.page - 6;
			if (this.start_page < 1) {
				this.start_page = 1;
			}
			this.end_page = this.page + 6;
			if (this.end_page <= pageSize) {
				return;
			}
		} else {
			this.start_page = 1;
		}
		this.end_page = this.pageSize;
	}

	public void setTotal_month(int total_month) {
		this.total_month = total_month;
	}

	public void setTotal_year(int total_year) {
		this.total_year = total_year;
	}
}
