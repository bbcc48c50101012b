// Stand-in of the IBPS platform, written from CommonScript's calls.
package com.lc.ibps.api.base.model;

/**
 * 参与者：组织、岗位、角色或员工；path为自上而下以点连接的ID，以点结尾。
 */
public class PartyEntity {

	protected String id;
	protected String name;
	protected String alias;
	protected String path;
	protected String partyType;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getAlias() {
		return alias;
	}

	public String getPath() {
		return path;
	}

	public String getPartyType() {
		return partyType;
	}
}
