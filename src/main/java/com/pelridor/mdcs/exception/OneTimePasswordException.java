/*
 * Unchecked CommonException subtype for one-time password failures, carrying a StatusCode and
 * message.
 */
package com.pelridor.mdcs.exception;

import com.pelridor.mdcs.model.CodeVo.StatusCode;

public class OneTimePasswordException extends CommonException {

	private static final long serialVersionUID = 4921449063059665657L;
	
	public OneTimePasswordException(StatusCode statusCode, String message) {
		super(statusCode, message);
	}

}
