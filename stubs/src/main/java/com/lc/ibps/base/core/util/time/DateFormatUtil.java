// Stand-in of the IBPS platform, written from CommonScript's calls.
package com.lc.ibps.base.core.util.time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatUtil {

	public static String format(Date date, String style) {
		return new SimpleDateFormat(style).format(date);
	}

	public static Date parse(String str, String style) throws ParseException {
		return new SimpleDateFormat(style).parse(str);
	}
}
