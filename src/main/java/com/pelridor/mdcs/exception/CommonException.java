/*
 * Base unchecked exception for this program, pairing a text message with the StatusCode that goes
 * with the failure.
 */
package com.pelridor.mdcs.exception;

import com.pelridor.mdcs.model.CodeVo.StatusCode;

public class CommonException extends RuntimeException {

	private static final long serialVersionUID = 6551959553850778594L;

	/**
	 * Package-private and set only by the constructor; read through getStatusCode.
	 */
	StatusCode statusCode;
	
	public CommonException(StatusCode statusCode, String message) {
		super(message);
		this.statusCode = statusCode;
	}
	
	public StatusCode getStatusCode() {
		return statusCode;
	}
	
}
