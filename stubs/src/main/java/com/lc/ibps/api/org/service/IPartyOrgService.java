// Stand-in of the IBPS platform, written from CommonScript's calls.
package com.lc.ibps.api.org.service;

public interface IPartyOrgService {
}
