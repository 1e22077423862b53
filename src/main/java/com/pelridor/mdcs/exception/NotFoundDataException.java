/*
 * Unchecked CommonException subtype for requested data that is absent, carrying a StatusCode and
 * message.
 */
package com.pelridor.mdcs.exception;

import com.pelridor.mdcs.model.CodeVo.StatusCode;

public class NotFoundDataException extends CommonException {

	private static final long serialVersionUID = 6068440162370751631L;

	public NotFoundDataException(StatusCode statusCode, String message) {
		super(statusCode, message);
	}

}
