// Stand-in of the IBPS platform, written from CommonScript's calls.
package com.lc.ibps.base.core.util.time;

import java.util.Date;

public class TimeUtil {

	public static String formatDate(long millis) {
		return getFormatString(millis, "yyyy-MM-dd");
	}

	public static String getFormatString(long millis, String format) {
		return DateFormatUtil.format(new Date(millis), format);
	}
}
