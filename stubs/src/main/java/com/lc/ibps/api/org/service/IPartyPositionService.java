// Stand-in of the IBPS platform, written from CommonScript's calls.
package com.lc.ibps.api.org.service;

import com.lc.ibps.api.base.model.PartyEntity;

import java.util.List;

public interface IPartyPositionService {

	PartyEntity findMainPostByUserId(String userId);

	List<PartyEntity> getByUserId(String userId);

	String getMainPostByUserId(String userId);

	String findByUserId(String userId);
}
