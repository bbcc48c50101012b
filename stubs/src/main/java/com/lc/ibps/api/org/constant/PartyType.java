// Stand-in of the IBPS platform, written from CommonScript's calls.
package com.lc.ibps.api.org.constant;

public enum PartyType {
	ORG("org"), POSITION("position"), ROLE("role");

	private final String value;

	PartyType(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
