// Stand-in of the IBPS platform, written from CommonScript's calls.
package com.lc.ibps.api.org.service;

import com.lc.ibps.api.base.model.PartyEntity;

import java.util.List;

public interface IPartyRoleService {

	List<PartyEntity> findByUserId(String userId);
}
