// Stand-in of the IBPS platform, written from CommonScript's calls.
package com.lc.ibps.base.core.exception;

public class BaseException extends RuntimeException {

	public BaseException(String message) {
		super(message);
	}
}
