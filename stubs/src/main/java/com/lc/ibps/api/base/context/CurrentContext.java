// Stand-in of the IBPS platform, written from CommonScript's calls.
package com.lc.ibps.api.base.context;

import com.lc.ibps.api.base.model.PartyEntity;
import com.lc.ibps.api.base.model.User;

public interface CurrentContext {

	User getCurrentUser();

	String getCurrentUserId();

	PartyEntity getCurrentOrg();

	PartyEntity getCurrentPosition();
}
