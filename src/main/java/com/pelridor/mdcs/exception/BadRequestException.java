/*
 * Unchecked error carrying a StatusCode, raised when a request cannot be handled, such as an
 * unknown message ID.
 */
package com.pelridor.mdcs.exception;

import com.pelridor.mdcs.model.CodeVo.StatusCode;

public class BadRequestException extends CommonException {

	private static final long serialVersionUID = 4991154801677434373L;

	public BadRequestException(StatusCode statusCode, String message) {
		super(statusCode, message);
	}
	
}
