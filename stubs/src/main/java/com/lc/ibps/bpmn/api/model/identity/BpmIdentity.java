// Stand-in of the IBPS platform, written from CommonScript's calls.
package com.lc.ibps.bpmn.api.model.identity;

public class BpmIdentity {

	private final String id;
	private final String name;
	private final String type;

	public BpmIdentity(String id, String name, String type) {
		this.id = id;
		this.name = name;
		this.type = type;
	}
}
