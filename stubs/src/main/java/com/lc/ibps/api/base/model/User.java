// Stand-in of the IBPS platform, written from CommonScript's calls.
package com.lc.ibps.api.base.model;

public interface User {

	String getUserId();

	String getAccount();

	String getFullname();
}
