/*
 * Base for all protocol messages. It holds the common header and reports zero request and response
 * body lengths, which subclasses override for the bodies they carry.
 */
package com.pelridor.mdcs.message;

import com.pelridor.mdcs.model.CodeVo;

public class BaseMsg {

	protected HeaderMsg header; 
	
	public BaseMsg(HeaderMsg header) {
		this.header = header;
	}
	
	public long getRequestBodyLength() {
		return 0L;
	}
	
	public long getResponseBodyLength() {
		return 0L;
	}
	
	@Override
	public String toString() {
		return header.toString();
	}

	public HeaderMsg getHeader() {
		return header;
	}

	public void setHeader(HeaderMsg header) {
		this.header = header;
	}
	
	/**
	 * Returns false when there is no header; otherwise true only when the status equals SUCCESS.
	 * Each call with a header prints the status code to standard output.
	 */
	public boolean isSuccess() {
		if(header == null){
			return false;
		}
		System.out.println("Header StatusCode : "+ header.getStatusCode());
		if(header.getStatusCode() ==  CodeVo.StatusCode.SUCCESS.value){
			return true;
		}
		return false;
		
	}
}
