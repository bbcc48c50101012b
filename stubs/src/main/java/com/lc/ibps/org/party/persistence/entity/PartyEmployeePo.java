// Stand-in of the IBPS platform, written from CommonScript's calls.
package com.lc.ibps.org.party.persistence.entity;

import com.fasterxml.jackson.core.type.TypeReference;
import com.lc.ibps.api.base.model.PartyEntity;
import com.lc.ibps.api.base.model.User;
import com.lc.ibps.base.core.util.JacksonUtil;

import java.util.ArrayList;
import java.util.List;

public class PartyEmployeePo extends PartyEntity implements User {

	private String account;
	private String orgId;
	private String mainPositionId;
	private List<String> positionIds = new ArrayList<String>();
	private List<String> roleIds = new ArrayList<String>();
	private List<String> superiorIds = new ArrayList<String>();
	private boolean orgManager;

	public static List<PartyEmployeePo> fromJsonArrayString(String json) {
		return JacksonUtil.fromJson(json, new TypeReference<List<PartyEmployeePo>>() {
		});
	}

	public String getUserId() {
		return id;
	}

	public String getAccount() {
		return account;
	}

	public String getFullname() {
		return name;
	}

	public String getOrgId() {
		return orgId;
	}

	public String getMainPositionId() {
		return mainPositionId;
	}

	public List<String> getPositionIds() {
		return positionIds;
	}

	public List<String> getRoleIds() {
		return roleIds;
	}

	public List<String> getSuperiorIds() {
		return superiorIds;
	}

	public boolean isOrgManager() {
		return orgManager;
	}
}
