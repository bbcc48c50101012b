// Stand-in of the IBPS platform, written from CommonScript's calls.
package com.lc.ibps.bpmn.api.identity;

import com.lc.ibps.bpmn.api.model.identity.BpmIdentity;

public interface BpmIdentityConverter {

	BpmIdentity convertByUserId(String userId);
}
