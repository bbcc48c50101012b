// Stand-in of the IBPS platform, written from CommonScript's calls.
package com.lc.ibps.api.org.service;

import com.lc.ibps.api.base.model.PartyEntity;

import java.util.List;

public interface IPartyEntityService {

	List<PartyEntity> findChildren(String alias, String partyType, boolean descendants);

	PartyEntity getDirectParent(String alias, String partyType);

	List<PartyEntity> findParents(String alias, String partyType);

	PartyEntity getByIdPartyType(String id, String partyType);

	PartyEntity getByAliasPartyType(String alias, String partyType);
}
