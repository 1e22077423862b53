/*
 * Unchecked CommonException subtype for an invalid IP address, carrying a StatusCode and message.
 */
package com.pelridor.mdcs.exception;

import com.pelridor.mdcs.model.CodeVo.StatusCode;

public class InvalidIPAddressException extends CommonException {
	
		private static final long serialVersionUID = -4704463224535493973L;

		public InvalidIPAddressException(StatusCode statusCode, String message) {
			super(statusCode, message);
		}

}
