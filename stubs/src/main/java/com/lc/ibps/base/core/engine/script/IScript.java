// Stand-in of the IBPS platform, written from CommonScript's calls.
package com.lc.ibps.base.core.engine.script;

public interface IScript {
}
