/*
 * Carries one page of results of type T together with the figures needed to page through them.
 * setLimit and setPage must run before setTotal_count, because that setter reads them to derive
 * total_page, the record range and the page-link window. A later setTotal_count overwrites
 * anything given to the derived setters, while total_month and total_year are only stored.
 */
package sjy.com.refuel.model.vo;

import java.util.List;

public class PageResult<T> {

	private int page;
	private int limit;
	private int total_count;
	private int total_month;
	private int total_year;
	private List<T> result;

	// 内部计算用
	private int total_page;// 总页数
	private int start;// 开始记录位置
	private int end;// 结束记录位置

	private int start_page = 1;
	private int end_page = 1;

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

	public List<T> getResult() {
		return result;
	}

	public int getStart() {
		return start;
	}

	public int getStart_page() {
		return start_page;
	}

	public int getTotal_count() {
		return total_count;
	}

	public int getTotal_month() {
		return total_month;
	}

	public int getTotal_page() {
		return total_page;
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

	public void setResult(List<T> result) {
		this.result = result;
	}

	public void setStart(int start) {
		this.start = start;
	}

	public void setStart_page(int start_page) {
		this.start_page = start_page;
	}

	public void setTotal_count(int total_count) {
		this.total_count = total_count;
		if (getLimit() > 0) {
			// Ceiling division: 45 records at limit 10 give 4 full pages plus 1 for the remainder,
			// so total_page is 5, and 0 records give 0 pages. start is a zero-based offset and end
			// an exclusive bound, so page 5 gives start 40 and end 50, which is clamped to 45,
			// leaving 5 rows.
			total_page = total_count / getLimit();
			// 有余数的+1
			total_page += total_count % getLimit() > 0 ? 1 : 0;// 总页数

			start = (page - 1) * limit;// 开始记录位置
			end = page * limit;// 结束记录位置
			end = end > total_count ? total_count : end;// 如果结束记录位置大于总记录
		} else {
			// A limit of zero or less means no paging: every record falls on a single page 1.
			total_page = 1;
			start = 0;
			end = this.total_count;
			page = 1;
		}
		// 小于二十页 全显示
		if (total_page > 20) {
			// Past 20 pages only page ± 6 is shown, clamped to 1..total_page, so page 3 of 30
			// shows links 1 to 9 and page 28 shows 22 to 30.
			start_page = page - 6;
			start_page = start_page < 1 ? 1 : start_page;
			end_page = page + 6;
			end_page = end_page > total_page ? total_page : end_page;
		} else {
			start_page = 1;
			end_page = total_page;
		}
	}

	public void setTotal_month(int total_month) {
		this.total_month = total_month;
	}

	public void setTotal_page(int total_page) {
		this.total_page = total_page;
	}

	public void setTotal_year(int total_year) {
		this.total_year = total_year;
	}

}
