/*
 * Exposes helper methods that scripts can call, reached through IScript. Some read the logged-in
 * user, org and position from CurrentContext. Some parse and compare strings and dates. Others
 * turn users, and users related to the current one, into task-assignment BpmIdentity sets via
 * BpmIdentityConverter. Org, role and position lookups go to the injected party services. The four
 * id-list methods always return a non-empty list, using a single "0" when nothing is found. Apart
 * from the injected fields the class keeps no state, so each call depends only on the context at
 * that moment.
 */
package com.lc.ibps.platform.script.script;

import com.lc.ibps.api.base.context.CurrentContext;
import com.lc.ibps.api.base.model.PartyEntity;
import com.lc.ibps.api.base.model.User;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.org.constant.PartyType;
import com.lc.ibps.api.org.service.IPartyEmployeeService;
import com.lc.ibps.api.org.service.IPartyEntityService;
import com.lc.ibps.api.org.service.IPartyOrgService;
import com.lc.ibps.api.org.service.IPartyPositionService;
import com.lc.ibps.api.org.service.IPartyRelService;
import com.lc.ibps.api.org.service.IPartyRoleService;
import com.lc.ibps.base.core.engine.script.IScript;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.core.util.time.DateFormatUtil;
import com.lc.ibps.base.core.util.time.TimeUtil;
import com.lc.ibps.base.framework.page.PageList;
import com.lc.ibps.base.web.json.PageJson;
import com.lc.ibps.bpmn.api.identity.BpmIdentityConverter;
import com.lc.ibps.bpmn.api.model.identity.BpmIdentity;
import com.lc.ibps.bpmn.builder.BpmInstHisBuilder;
import com.lc.ibps.bpmn.persistence.entity.BpmInstHisPo;
import com.lc.ibps.bpmn.repository.BpmInstHisRepository;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;
import com.lc.ibps.org.party.persistence.entity.PartyPositionPo;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Resource;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

/**
 * 常用脚本。
 *
 */
public class CommonScript implements IScript {

	/**
	 * The container injects every field; currentContext supplies the user, org and position of the
	 * current call, and the services serve the lookups below.
	 */
	@Resource
	private CurrentContext currentContext;
	@Resource
	private IPartyEmployeeService partyEmployeeService;
	@Resource
	private IPartyPositionService partyPositionService;
	@Resource
	private IPartyRoleService partyRoleService;
	@Resource
	private IPartyRelService partyRelService;
	@Resource
	private IPartyOrgService partyOrgService;
	@Resource
	private IPartyEntityService partyEntityService;
	@Resource
	private BpmIdentityConverter bpmIdentityConverter;
	@Resource
	private BpmInstHisRepository bpmInstHisRepository;

	/**
	 * 获得账号。
	 *
	 * @return
	 */
	public String getAccount() {
		// With no logged-in user this returns "" rather than null, so a script can concatenate the
		// result without a check.
		User sysUser = currentContext.getCurrentUser();
		if (sysUser == null) {
			return "";
		}
		return sysUser.getAccount();
	}

	/**
	 * 获取当前用户ID。
	 *
	 * @return
	 */
	public String getCurrentUserId() {
		return currentContext.getCurrentUserId();
	}

	/**
	 * 获取当前用户名，如“张三”。
	 *
	 */
	public String getCurrentName() {
		User sysUser = currentContext.getCurrentUser();
		if (sysUser == null) {
			return "";
		}
		return sysUser.getFullname();
	}

	/**
	 * 获得当前用户信息。
	 *
	 * @return
	 */
	public User getCurrentUser() {
		return currentContext.getCurrentUser();
	}

	/**
	 * 获得当前用户信息Json数组，如[{ "id":"xxxxxxx", "name":"xxx"}]。
	 *
	 * @return
	 */
	public String getCurrentUserInfo() {
		// Builds a one-element array via setSelector, e.g. user id "1" with full name "Ann" gives
		// [{"id":"1","name":"Ann"}].
		User user = currentContext.getCurrentUser();
		JSONArray jsonArray = new JSONArray();
		JSONObject object = setSelector(user.getUserId(), user.getFullname());
		jsonArray.add(object);
		return jsonArray.toString();
	}

	/**
	 * 获取当前组织名称。
	 *
	 * @return
	 */
	public String getCurrentOrgName() {
		String name = "";
		// BeanUtils.isEmpty covers a null org, in which case "" is returned and getName is never
		// reached.
		if (BeanUtils.isEmpty(currentContext.getCurrentOrg())) {
			return name;
		}
		name = currentContext.getCurrentOrg().getName();
		return name;
	}

	/**
	 * 获取当前组织ID。
	 *
	 * @return
	 */
	public String getCurrentOrgId() {
		String orgId = "";
		if (BeanUtils.isEmpty(currentContext.getCurrentOrg())) {
			return orgId;
		}
		orgId = currentContext.getCurrentOrg().getId();
		return orgId;
	}

	/**
	 * 获得当前岗位名称。
	 *
	 * @return
	 */
	public String getCurrentPositionName() {
		String name = "";
		if (BeanUtils.isEmpty(currentContext.getCurrentPosition())) {
			return name;
		}
		name = currentContext.getCurrentPosition().getName();
		return name;
	}

	/**
	 * 获得当前岗位ID。
	 *
	 * @return
	 */
	public String getCurrentPositionId() {
		String posId = "";
		if (BeanUtils.isEmpty(currentContext.getCurrentPosition())) {
			return posId;
		}
		posId = currentContext.getCurrentPosition().getId();
		return posId;
	}

	/**
	 * On a fresh JSONObject, accumulate just stores each key once, so the object holds exactly id
	 * and name.
	 */
	private JSONObject setSelector(String id, String name) {
		JSONObject jsonObject = new JSONObject();
		jsonObject.accumulate("id", id);
		jsonObject.accumulate("name", name);
		return jsonObject;
	}

	/**
	 * 获取当前日期的字符串，出错时返回空字符串。
	 *
	 * @return
	 */
	public String getCurDate() {
		try {
			// Uses TimeUtil's default date pattern; any exception from formatting is swallowed and
			// turned into "".
			return TimeUtil.formatDate(System.currentTimeMillis());
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * 获取当前的时间，按照指定的格式输出。
	 *
	 * @param format
	 * @return
	 */
	public String getCurDate(String format) {
		// The pattern is passed through unchanged, with no fallback and no exception handling,
		// unlike the no-argument overload.
		return TimeUtil.getFormatString(System.currentTimeMillis(), format);
	}

	/**
	 * 获取当前时间yyyy-MM-dd HH:mm:ss 格式的字符串。
	 *
	 * @return
	 */
	public String getCurDateTime() {
		// Delegates to getCurDate(String) with a fixed date-time pattern.
		return getCurDate("yyyy-MM-dd HH:mm:ss");
	}

	/**
	 * 比较两个字符串是否相等。
	 *
	 * @param str1
	 * @param str2
	 * @return true 字符串一样，忽略大小写。
	 */
	public boolean equalsIgnoreCase(String str1, String str2) {
		return StringUtil.equalsIgnoreCase(str1, str2);
	}

	/**
	 * 比较两个字符串是否相等。
	 *
	 * @param str1
	 * @param str2
	 * @return true 字符串一样，区分大小写。
	 */
	public boolean equals(String str1, String str2) {
		return StringUtil.equals(str1, str2);
	}

	/**
	 * 将字符串转换为短整型。
	 *
	 * @param str
	 * @return
	 */
	public short parseShort(String str) {
		// Empty input yields 0. Other text goes to Short.parseShort, so "abc", or "40000" (above
		// the short maximum 32767), throws NumberFormatException.
		return parseShort(str, (short) 0);
	}

	/**
	 * 将字符串转换为短整型。
	 *
	 * @param str
	 * @param defaultValue
	 * @return
	 */
	public short parseShort(String str, short defaultValue) {
		if (StringUtil.isEmpty(str)) {
			return defaultValue;
		}
		return Short.parseShort(str);
	}

	/**
	 * 将字符串转换为整形。
	 *
	 * @param str
	 * @return
	 */
	public int parseInt(String str) {
		return parseInt(str, 0);
	}

	/**
	 * 将字符串转换为整形。
	 *
	 * @param str
	 * @param defaultValue
	 * @return
	 */
	public int parseInt(String str, int defaultValue) {
		// Only empty input returns the default; anything non-numeric still reaches
		// Integer.parseInt and throws.
		if (StringUtil.isEmpty(str)) {
			return defaultValue;
		}
		return Integer.parseInt(str);
	}

	/**
	 * 将字符串转换为长整型。
	 *
	 * @param str
	 * @return
	 */
	public long parseLong(String str) {
		return parseLong(str, 0L);
	}

	/**
	 * 将字符串转换为长整型。
	 *
	 * @param str
	 * @param defaultValue
	 * @return
	 */
	public long parseLong(String str, long defaultValue) {
		if (StringUtil.isEmpty(str)) {
			return defaultValue;
		}
		return Long.parseLong(str);
	}

	/**
	 * 将字符串转换为单精度的float。
	 *
	 * @param str
	 * @return
	 */
	public float parseFloat(String str) {
		return parseFloat(str, 0.0F);
	}

	/**
	 * 将字符串转换为单精度的float。
	 *
	 * @param str
	 * @param defaultValue
	 * @return
	 */
	public float parseFloat(String str, float defaultValue) {
		if (StringUtil.isEmpty(str)) {
			return defaultValue;
		}
		return Float.parseFloat(str);
	}

	/**
	 * 将字符串转换为double。
	 *
	 * @param str
	 * @return
	 */
	public double parseDouble(String str) {
		return parseDouble(str, 0.0);
	}

	/**
	 * 将字符串转换为double。
	 *
	 * @param str
	 * @param defaultValue
	 * @return
	 */
	public double parseDouble(String str, double defaultValue) {
		if (StringUtil.isEmpty(str)) {
			return defaultValue;
		}
		return Double.parseDouble(str);
	}

	/**
	 * 将字符串转换为boolean。
	 *
	 * @param str
	 * @return
	 */
	public boolean parseBoolean(String str) {
		// The Boolean overload's result is unboxed here; the default false is never null, so
		// unboxing the empty-input case cannot fail.
		return parseBoolean(str, false);
	}

	/**
	 * 将字符串转换为boolean，数字时1为true。
	 *
	 * @param str
	 * @param defaultValue
	 * @return
	 */
	public Boolean parseBoolean(String str, Boolean defaultValue) {
		if (StringUtil.isEmpty(str)) {
			return defaultValue;
		}
		// Numeric strings count as true only when equal to 1: "1" gives true, "0" or "2" give
		// false. Other text follows Boolean.parseBoolean, so "TRUE" gives true and "yes" gives
		// false.
		if (StringUtil.isNumeric(str)) {
			return Integer.parseInt(str) == 1;
		}
		return Boolean.parseBoolean(str);
	}

	/**
	 * 将object转换为字符串。
	 *
	 * @param obj
	 * @return
	 */
	public String parseString(Object obj) {
		if (obj == null) {
			return "";
		}
		return obj.toString();
	}

	/**
	 * 将object转换为字符串。
	 *
	 * @param obj
	 * @param style
	 * @return
	 */
	public String parseString(Object obj, String style) {
		if (obj == null) {
			return "";
		}
		// The style is applied only to Date values; every other type ignores it and uses toString.
		if (obj instanceof Date) {
			return DateFormatUtil.format((Date) obj, style);
		}
		return obj.toString();
	}

	/**
	 * 将字符串转换为日期。
	 *
	 * @param str
	 * @param style 默认为yyyy-MM-dd HH:mm:ss
	 * @return
	 * @throws Exception
	 */
	public Date parseDate(String str, String style) throws Exception {
		if (StringUtil.isEmpty(str)) {
			return null;
		}
		// An empty style falls back to the full date-time pattern; an empty str returns null
		// before any parsing.
		if (StringUtil.isEmpty(style)) {
			style = "yyyy-MM-dd HH:mm:ss";
		}
		return DateFormatUtil.parse(str, style);
	}

	/**
	 * 将字符串转换为日期。
	 *
	 * @param str
	 * @param defaultValue
	 * @param style        默认为yyyy-MM-dd HH:mm:ss
	 * @return
	 * @throws Exception
	 */
	public Date parseDate(String str, Date defaultValue, String style) throws Exception {
		// Same rules as the two-argument form, except that an empty str yields defaultValue
		// instead of null.
		if (StringUtil.isEmpty(str)) {
			return defaultValue;
		}
		if (StringUtil.isEmpty(style)) {
			style = "yyyy-MM-dd HH:mm:ss";
		}
		return DateFormatUtil.parse(str, style);
	}

	/**
	 * <pre>
	 * 比较日期大小。
	 * 正数表示date1大于date2。
	 * 相等为0。
	 * 负数表示date2大于date1。
	 * null视为最大。
	 * </pre>
	 *
	 * @param date1
	 * @param date2
	 * @return
	 */
	public int compareTo(Date date1, Date date2) {
		// Null sorts after any date: (null, d) gives 10 and (d, null) gives -10. Two non-null
		// dates use Date.compareTo, which gives -1, 0 or 1, so callers should test only the sign.
		if (date1 == null && date2 == null) {
			return 0;
		} else if (date1 == null) {
			return 10;
		} else if (date2 == null) {
			return -10;
		}
		return date1.compareTo(date2);
	}

	/**
	 * <pre>
	 * 比较字符串大小。
	 * 正数表示大于。
	 * 相等为0。
	 * 负数表示小于。
	 * null视为最大。
	 * </pre>
	 *
	 * @param str1
	 * @param str2
	 * @return
	 */
	public int compareTo(String str1, String str2) {
		// Non-null strings use String.compareTo, which returns a character or length difference,
		// e.g. "a" vs "c" gives -2; only the sign is meaningful.
		if (str1 == null && str2 == null) {
			return 0;
		} else if (str1 == null) {
			return 10;
		} else if (str2 == null) {
			return -10;
		}
		return str1.compareTo(str2);
	}

	/**
	 * 判断字符串是否为空。
	 *
	 * @param str
	 * @return
	 */
	public boolean isEmpty(String str) {
		// Overload choice is made at compile time: an argument whose static type is String goes to
		// StringUtil, any other type goes to BeanUtils.
		return StringUtil.isEmpty(str);
	}

	/**
	 * 判断对象是否为空。
	 *
	 * @param obj
	 * @return
	 */
	public boolean isEmpty(Object obj) {
		return BeanUtils.isEmpty(obj);
	}

	/**
	 * 当前用户作为任务分配身份。
	 *
	 * @return
	 */
	public Set<BpmIdentity> currentUser() {
		// Returns a one-element set holding whatever the converter produced for the current user
		// id.
		Set<BpmIdentity> result = new HashSet<BpmIdentity>();

		String userId = currentContext.getCurrentUserId();
		BpmIdentity bpmIdentity = bpmIdentityConverter.convertByUserId(userId);
		result.add(bpmIdentity);

		return result;
	}

	/**
	 * 用户ID作为用户身份。
	 *
	 * @param uid
	 * @return
	 */
	public Set<BpmIdentity> user(String uid) {
		// A blank id is rejected before the converter is called.
		if (StringUtil.isBlank(uid)) {
			throw new BaseException("用户ID为空");
		}
		Set<BpmIdentity> result = new HashSet<BpmIdentity>();

		BpmIdentity bpmIdentity = bpmIdentityConverter.convertByUserId(uid);
		result.add(bpmIdentity);
		return result;
	}

	/**
	 * 获取当前用户的所有下级人员。
	 *
	 * @return
	 */
	public Set<BpmIdentity> findCurrentUserUnders() {
		Set<BpmIdentity> result = new HashSet<BpmIdentity>();

		String userId = currentContext.getCurrentUserId();

		String undersJson = partyEmployeeService.findUndersJson(userId);

		// The service returns JSON text; entries are converted only when it parses as a JSON
		// array, otherwise the result set stays empty. Each employee id becomes one identity, and
		// the HashSet drops duplicates by BpmIdentity equality.
		if (JacksonUtil.isJsonArray(undersJson)) {
			List<PartyEmployeePo> underList = PartyEmployeePo.fromJsonArrayString(undersJson);

			for (PartyEmployeePo partyEmployeePo : underList) {
				BpmIdentity bpmIdentity = bpmIdentityConverter.convertByUserId(partyEmployeePo.getId());
				result.add(bpmIdentity);
			}
		}
		return result;
	}

	/**
	 * 获取当前用户的所有上级人员。
	 *
	 * @return
	 */
	public Set<BpmIdentity> findCurrentUserSuperoirs() {
		Set<BpmIdentity> result = new HashSet<BpmIdentity>();

		String userId = currentContext.getCurrentUserId();

		String superiorsJson = partyEmployeeService.findSuperiorsJson(userId);

		// Same flow as findCurrentUserUnders, but fed by the superiors JSON of the current user.
		if (JacksonUtil.isJsonArray(superiorsJson)) {
			List<PartyEmployeePo> superiorList = PartyEmployeePo.fromJsonArrayString(superiorsJson);
			for (PartyEmployeePo partyEmployeePo : superiorList) {
				BpmIdentity bpmIdentity = bpmIdentityConverter.convertByUserId(partyEmployeePo.getId());
				result.add(bpmIdentity);
			}
		}
		return result;
	}

	/**
	 * 获取当前用户所在组织Id。
	 *
	 * @param descendants 是否包含所有子组织
	 * @return
	 */
	public List<String> findCurrentUserOrgIds(boolean descendants) {
		List<String> result = new ArrayList<String>();
		String orgId = getCurrentOrgId();
		// Without a current org the list is just "0". Without descendants it holds only the
		// current org id.
		if (StringUtil.isBlank(orgId)) {
			result.add("0");
			return result;
		}
		result.add(orgId);
		if (!descendants) {
			return result;
		}

		// Children are looked up by the current org's alias, not its id; their ids follow the
		// current org id, which stays first in the list.
		List<PartyEntity> orgs = partyEntityService.findChildren(currentContext.getCurrentOrg().getAlias(), PartyType.ORG.getValue(), true);
		if (BeanUtils.isNotEmpty(orgs)) {
			for (PartyEntity org : orgs) {
				result.add(org.getId());
			}
		}
		return result;
	}

	/**
	 * 获取当前用户所在组织的上级组织Ids
	 *
	 * @param descendants 是否包含所有上级组织，否则只取直接上级
	 * @return
	 */
	public List<String> findCurrentUserParentOrgIds(boolean descendants) {
		List<String> result = new ArrayList<String>();

		// "0" stands in for no current org, no direct parent, or an empty ancestor list, so the
		// result is never empty.
		if (BeanUtils.isEmpty(currentContext.getCurrentOrg())) {
			result.add("0");
			return result;
		}
		if (!descendants) {
			PartyEntity org = partyEntityService.getDirectParent(currentContext.getCurrentOrg().getAlias(), PartyType.ORG.getValue());
			if (BeanUtils.isEmpty(org)) {
				result.add("0");
			} else {
				result.add(org.getId());
			}
			return result;
		}

		List<PartyEntity> orgs = partyEntityService.findParents(currentContext.getCurrentOrg().getAlias(), PartyType.ORG.getValue());
		if (BeanUtils.isEmpty(orgs)) {
			result.add("0");
		} else {
			for (PartyEntity org : orgs) {
				result.add(org.getId());
			}
		}
		return result;
	}

	/**
	 * 获取当前用户所有角色Ids。
	 *
	 * @return
	 */
	public List<String> findCurrentUserRoleIds() {
		List<String> result = new ArrayList<String>();

		String userId = currentContext.getCurrentUserId();
		// An empty user id or a user with no roles both give ["0"], without distinguishing the two
		// cases.
		if (StringUtil.isEmpty(userId)) {
			result.add("0");
			return result;
		}

		List<PartyEntity> roles = partyRoleService.findByUserId(userId);
		if (BeanUtils.isEmpty(roles)) {
			result.add("0");
			return result;
		}

		for (PartyEntity partyEntity : roles) {
			result.add(partyEntity.getId());
		}
		return result;
	}

	/**
	 * 获取当前用户所有岗位Ids
	 *
	 * @param isMain 是否只取主岗位
	 * @return
	 */
	public List<String> findCurrentUserPositionIds(boolean isMain) {
		List<String> result = new ArrayList<String>();
		String userId = currentContext.getCurrentUserId();
		// isMain picks the single main post, otherwise all posts of the user; either lookup coming
		// back empty gives ["0"].
		if (isMain) {
			PartyEntity position = partyPositionService.findMainPostByUserId(userId);
			if (BeanUtils.isEmpty(position)) {
				result.add("0");
				return result;
			}
			result.add(position.getId());
		} else {
			List<PartyEntity> list = partyPositionService.getByUserId(userId);
			if (BeanUtils.isEmpty(list)) {
				result.add("0");
				return result;
			}
			for (PartyEntity partyEntity : list) {
				result.add(partyEntity.getId());
			}
		}
		return result;
	}

	/**
	 * 获取当前用户为是否为部门负责人。
	 *
	 * @return
	 */
	public boolean isOrgManager() {
		// An empty user id returns false without asking partyRelService.
		String userId = currentContext.getCurrentUserId();
		if (StringUtil.isEmpty(userId)) {
			return false;
		}
		return partyRelService.isOrgManager(userId);
	}

	/**
	 * 获取当前登录用户的顶级部门id
	 *
	 * @return
	 */
	public String getCurrentTopOrgId() {
		// With no current org this id is "", which the lookup below receives as is.
		String id = getCurrentOrgId();
		PartyEntity org = partyEntityService.getByIdPartyType(id, PartyType.ORG.getValue());
		if (!BeanUtils.isEmpty(org) && !StringUtil.isBlank(org.getPath())) {
			// The path holds dot-separated ids from the root down, so the first segment is taken
			// as the top org, e.g. "10.25.37" gives "10". A missing org or blank path gives "0".
			String[] parentIdArr = org.getPath().split("\\.");
			return parentIdArr[0];
		}
		return "0";
	}

	/**
	 * 判断用户是否为某岗位
	 *
	 * @param userId
	 * @param posName
	 * @param isMain 是否只判断主岗位
	 * @return
	 */
	public boolean hasPosition(String userId, String posName, boolean isMain) {
		// An empty userId means the current user. Names are matched exactly and case-sensitively.
		if (StringUtil.isEmpty(userId)) {
			userId = currentContext.getCurrentUserId();
		}
		if (StringUtil.isBlank(posName)) {
			throw new BaseException("没有传岗位名称，请填写!");
		}
		if (isMain) {
			String data = partyPositionService.getMainPostByUserId(userId);
			PartyPositionPo po = PartyPositionPo.fromJsonString(data);
			// A missing main post throws instead of returning false, so callers see missing data
			// as an error.
			if (BeanUtils.isEmpty(po)) {
				throw new BaseException("此用户没有主岗位信息,请确认用户基础数据是否设置!");
			}
			if (posName.equals(po.getName())) {
				return true;
			}
		} else {
			String data = partyPositionService.findByUserId(userId);
			List<PartyPositionPo> partyList = PartyPositionPo.fromJsonArrayString(data);
			// An empty position list also throws; only a found list with no matching name ends in
			// false.
			if (BeanUtils.isEmpty(partyList)) {
				throw new BaseException("此用户没有岗位信息,请确认用户基础数据是否设置!");
			}
			for (PartyEntity pos : partyList) {
				if (posName.equals(pos.getName())) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 获取当前用户主岗位ID
	 *
	 * @return
	 */
	public String getCurrentMainPositionId() {
		String id = currentContext.getCurrentUserId();
		String data = partyPositionService.getMainPostByUserId(id);
		// The main post arrives as JSON and is parsed into a PartyPositionPo; when nothing is
		// parsed the result is "".
		PartyPositionPo po = PartyPositionPo.fromJsonString(data);
		return BeanUtils.isEmpty(po) ? "" : po.getId();
	}

	/**
	 * 通过组织别名获取组织名称
	 *
	 * @param orgAlias 组织别名
	 * @return
	 */
	public String getOrgName(String orgAlias) {
		// Looks up an ORG-type entity by alias; when nothing is found the result is "" rather than
		// null.
		PartyEntity org = partyEntityService.getByAliasPartyType(orgAlias,PartyType.ORG.getValue());
		return BeanUtils.isEmpty(org) ? "" : org.getName();
	}


	/**
	 * 得到查询历史数据。
	 *
	 */
	public PageJson queryBpmInstHis(QueryFilter queryFilter) {
		// The repository result is cast to PageList so paging data is kept. build runs on that
		// same list before it is wrapped, so whatever it sets on the entries appears in the
		// returned PageJson.
		PageList<BpmInstHisPo> bpmInstHisList = (PageList<BpmInstHisPo>) bpmInstHisRepository.query(queryFilter);
		BpmInstHisBuilder.build(bpmInstHisList);
		return new PageJson(bpmInstHisList);
	}

}
