// Stand-in of the IBPS platform: its org directory, login and process history, in memory.
package com.lc.ibps.stub;

import com.lc.ibps.api.base.context.CurrentContext;
import com.lc.ibps.api.base.model.PartyEntity;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.org.constant.PartyType;
import com.lc.ibps.api.org.service.IPartyEmployeeService;
import com.lc.ibps.api.org.service.IPartyEntityService;
import com.lc.ibps.api.org.service.IPartyOrgService;
import com.lc.ibps.api.org.service.IPartyPositionService;
import com.lc.ibps.api.org.service.IPartyRelService;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.framework.page.PageList;
import com.lc.ibps.bpmn.api.identity.BpmIdentityConverter;
import com.lc.ibps.bpmn.api.model.identity.BpmIdentity;
import com.lc.ibps.bpmn.persistence.entity.BpmInstHisPo;
import com.lc.ibps.bpmn.repository.BpmInstHisRepository;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;

/**
 * 数据文件：{"parties": [...], "employees": [...], "bpmInstHis": [...]}。
 */
public class MemoryPlatform implements CurrentContext, IPartyEmployeeService, IPartyEntityService, IPartyOrgService,
		IPartyPositionService, IPartyRelService, BpmIdentityConverter, BpmInstHisRepository {

	private List<PartyEntity> parties = new ArrayList<PartyEntity>();
	private List<PartyEmployeePo> employees = new ArrayList<PartyEmployeePo>();
	private List<BpmInstHisPo> bpmInstHis = new ArrayList<BpmInstHisPo>();
	private String currentUserId;

	public static MemoryPlatform read(String dataFile) throws IOException {
		return JacksonUtil.MAPPER.readValue(new File(dataFile), MemoryPlatform.class);
	}

	public void login(String userId) {
		currentUserId = userId;
	}

	private PartyEmployeePo employee(String userId) {
		for (PartyEmployeePo employee : employees) {
			if (employee.getId().equals(userId)) {
				return employee;
			}
		}
		return null;
	}

	private List<PartyEntity> parties(List<String> ids, PartyType partyType) {
		List<PartyEntity> result = new ArrayList<PartyEntity>();
		for (String id : ids) {
			PartyEntity party = getByIdPartyType(id, partyType.getValue());
			if (party != null) {
				result.add(party);
			}
		}
		return result;
	}

	private static String json(Object value) {
		try {
			return JacksonUtil.MAPPER.writeValueAsString(value);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public PartyEmployeePo getCurrentUser() {
		return employee(currentUserId);
	}

	public String getCurrentUserId() {
		return currentUserId;
	}

	public PartyEntity getCurrentOrg() {
		PartyEmployeePo user = getCurrentUser();
		return user == null ? null : getByIdPartyType(user.getOrgId(), PartyType.ORG.getValue());
	}

	public PartyEntity getCurrentPosition() {
		return findMainPostByUserId(currentUserId);
	}

	public String findUndersJson(String userId) {
		List<PartyEmployeePo> unders = new ArrayList<PartyEmployeePo>();
		for (PartyEmployeePo employee : employees) {
			if (employee.getSuperiorIds().contains(userId)) {
				unders.add(employee);
			}
		}
		return json(unders);
	}

	public String findSuperiorsJson(String userId) {
		List<PartyEmployeePo> superiors = new ArrayList<PartyEmployeePo>();
		PartyEmployeePo user = employee(userId);
		if (user != null) {
			for (String id : user.getSuperiorIds()) {
				superiors.add(employee(id));
			}
		}
		return json(superiors);
	}

	/**
	 * 路径以该参与者的路径开头的同类参与者（不含自身）；不含所有子孙时只取下一级。
	 */
	public List<PartyEntity> findChildren(String alias, String partyType, boolean descendants) {
		List<PartyEntity> result = new ArrayList<PartyEntity>();
		PartyEntity parent = getByAliasPartyType(alias, partyType);
		if (parent == null) {
			return result;
		}
		for (PartyEntity party : parties) {
			if (partyType.equals(party.getPartyType()) && party.getPath().startsWith(parent.getPath()) && party != parent
					&& (descendants || party.getPath().equals(parent.getPath() + party.getId() + "."))) {
				result.add(party);
			}
		}
		return result;
	}

	public PartyEntity getDirectParent(String alias, String partyType) {
		List<PartyEntity> parents = findParents(alias, partyType);
		return parents.isEmpty() ? null : parents.get(parents.size() - 1);
	}

	/**
	 * 路径上位于其上的同类参与者，自上而下。
	 */
	public List<PartyEntity> findParents(String alias, String partyType) {
		List<PartyEntity> result = new ArrayList<PartyEntity>();
		PartyEntity party = getByAliasPartyType(alias, partyType);
		if (party == null) {
			return result;
		}
		String[] ids = party.getPath().split("\\.");
		for (int i = 0; i < ids.length - 1; i++) {
			PartyEntity parent = getByIdPartyType(ids[i], partyType);
			if (parent != null) {
				result.add(parent);
			}
		}
		return result;
	}

	public PartyEntity getByIdPartyType(String id, String partyType) {
		return party(PartyEntity::getId, id, partyType);
	}

	public PartyEntity getByAliasPartyType(String alias, String partyType) {
		return party(PartyEntity::getAlias, alias, partyType);
	}

	private PartyEntity party(Function<PartyEntity, String> key, String value, String partyType) {
		for (PartyEntity party : parties) {
			if (Objects.equals(key.apply(party), value) && partyType.equals(party.getPartyType())) {
				return party;
			}
		}
		return null;
	}

	public PartyEntity findMainPostByUserId(String userId) {
		PartyEmployeePo user = employee(userId);
		return user == null ? null : getByIdPartyType(user.getMainPositionId(), PartyType.POSITION.getValue());
	}

	public List<PartyEntity> getByUserId(String userId) {
		PartyEmployeePo user = employee(userId);
		return user == null ? new ArrayList<PartyEntity>() : parties(user.getPositionIds(), PartyType.POSITION);
	}

	public String getMainPostByUserId(String userId) {
		PartyEntity position = findMainPostByUserId(userId);
		return position == null ? "" : json(position);
	}

	public String findByUserId(String userId) {
		return json(getByUserId(userId));
	}

	/**
	 * 角色服务（IPartyRoleService）的实现，与岗位服务的findByUserId同名，故另起名。
	 */
	public List<PartyEntity> findRolesByUserId(String userId) {
		PartyEmployeePo user = employee(userId);
		return user == null ? new ArrayList<PartyEntity>() : parties(user.getRoleIds(), PartyType.ROLE);
	}

	public boolean isOrgManager(String userId) {
		PartyEmployeePo user = employee(userId);
		return user != null && user.isOrgManager();
	}

	public BpmIdentity convertByUserId(String userId) {
		PartyEmployeePo user = employee(userId);
		return user == null ? null : new BpmIdentity(user.getId(), user.getFullname(), "user");
	}

	/**
	 * 替身不做过滤：返回全部历史记录。
	 */
	public List<BpmInstHisPo> query(QueryFilter queryFilter) {
		PageList<BpmInstHisPo> list = new PageList<BpmInstHisPo>();
		list.addAll(bpmInstHis);
		return list;
	}
}
