// Stand-in of the IBPS platform, written from CommonScript's calls.
package com.lc.ibps.api.base.query;

public interface QueryFilter {
}
