// Stand-in of the IBPS platform, written from CommonScript's calls.
package com.lc.ibps.base.core.util;

import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.lc.ibps.base.core.exception.BaseException;

import java.io.IOException;
import java.text.SimpleDateFormat;

public class JacksonUtil {

	/** 唯一的ObjectMapper：按字段读写，日期为yyyy-MM-dd HH:mm:ss。 */
	public static final ObjectMapper MAPPER = new ObjectMapper()
			.setVisibility(PropertyAccessor.ALL, Visibility.NONE)
			.setVisibility(PropertyAccessor.FIELD, Visibility.ANY)
			.setDateFormat(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));

	public static boolean isJsonArray(String json) {
		try {
			return json != null && MAPPER.readTree(json).isArray();
		} catch (IOException e) {
			return false;
		}
	}

	public static <T> T fromJson(String json, TypeReference<T> type) {
		try {
			return MAPPER.readValue(json, type);
		} catch (IOException e) {
			throw new BaseException(e.getMessage());
		}
	}
}
