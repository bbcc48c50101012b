// Stand-in of the IBPS platform, written from CommonScript's calls.
package com.lc.ibps.base.web.json;

import com.lc.ibps.base.framework.page.PageList;

import java.util.List;

public class PageJson {

	private final long total;
	private final List<?> rows;

	public PageJson(PageList<?> pageList) {
		this.total = pageList.size();
		this.rows = pageList;
	}
}
