// Stand-in of the IBPS platform, written from CommonScript's calls.
package com.lc.ibps.bpmn.persistence.entity;

import java.util.Date;

public class BpmInstHisPo {

	private String id;
	private String subject;
	private String status;
	private String createBy;
	private Date createTime;
	private Date endTime;
	private Long duration;

	public Date getCreateTime() {
		return createTime;
	}

	public Date getEndTime() {
		return endTime;
	}

	public void setDuration(Long duration) {
		this.duration = duration;
	}
}
