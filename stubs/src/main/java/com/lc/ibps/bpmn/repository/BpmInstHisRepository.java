// Stand-in of the IBPS platform, written from CommonScript's calls.
package com.lc.ibps.bpmn.repository;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.bpmn.persistence.entity.BpmInstHisPo;

import java.util.List;

public interface BpmInstHisRepository {

	List<BpmInstHisPo> query(QueryFilter queryFilter);
}
