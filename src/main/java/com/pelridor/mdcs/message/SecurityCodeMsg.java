/*
 * Request carrying a security code and its length, which SecurityCodeHandler writes as an int
 * prefix and the code bytes; the reply is header-only.
 */
package com.pelridor.mdcs.message;

import com.pelridor.mdcs.model.FieldSizeVo;

public class SecurityCodeMsg extends BaseMsg {

	int securityCodeLength;
	String securityCode;
	
	public SecurityCodeMsg(HeaderMsg header) {
		super(header);
	}
	
	@Override
	public long getRequestBodyLength() {
		// Uses the stored securityCodeLength, which has to equal the code's byte count for the
		// header length to match what is sent. For example, a 6-byte code gives INT + 6.
		return FieldSizeVo.INT/*securityCodeLength*/ + securityCodeLength/*securityCode*/;
	}
	
	@Override
	public long getResponseBodyLength() {
		return 0;
	}
	
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		
		sb.append(super.toString());
		sb.append(",securityCodeLength=").append(securityCodeLength);
		sb.append(",securityCode=").append(securityCode);
		
		return sb.toString();
	}

	public int getSecurityCodeLength() {
		return securityCodeLength;
	}

	public void setSecurityCodeLength(int securityCodeLength) {
		this.securityCodeLength = securityCodeLength;
	}

	public String getSecurityCode() {
		return securityCode;
	}

	public void setSecurityCode(String securityCode) {
		this.securityCode = securityCode;
	}
}
