// Stand-in of the IBPS platform, written from CommonScript's calls.
package com.lc.ibps.base.framework.page;

import java.util.ArrayList;

public class PageList<E> extends ArrayList<E> {
}
