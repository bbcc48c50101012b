// Stand-in of the IBPS platform, written from CommonScript's calls.
package com.lc.ibps.org.party.persistence.entity;

import com.fasterxml.jackson.core.type.TypeReference;
import com.lc.ibps.api.base.model.PartyEntity;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.core.util.string.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class PartyPositionPo extends PartyEntity {

	/**
	 * 空文本为null。
	 */
	public static PartyPositionPo fromJsonString(String json) {
		return StringUtil.isBlank(json) ? null : JacksonUtil.fromJson(json, new TypeReference<PartyPositionPo>() {
		});
	}

	/**
	 * 空文本为空列表。
	 */
	public static List<PartyPositionPo> fromJsonArrayString(String json) {
		return StringUtil.isBlank(json) ? new ArrayList<PartyPositionPo>() : JacksonUtil.fromJson(json, new TypeReference<List<PartyPositionPo>>() {
		});
	}
}
