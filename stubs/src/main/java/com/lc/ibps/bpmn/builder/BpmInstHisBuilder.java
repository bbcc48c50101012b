// Stand-in of the IBPS platform, written from CommonScript's calls.
package com.lc.ibps.bpmn.builder;

import com.lc.ibps.base.framework.page.PageList;
import com.lc.ibps.bpmn.persistence.entity.BpmInstHisPo;

public class BpmInstHisBuilder {

	/**
	 * 设置历时（毫秒）：创建时间和结束时间都有的记录。
	 */
	public static void build(PageList<BpmInstHisPo> list) {
		for (BpmInstHisPo po : list) {
			if (po.getCreateTime() != null && po.getEndTime() != null) {
				po.setDuration(po.getEndTime().getTime() - po.getCreateTime().getTime());
			}
		}
	}
}
