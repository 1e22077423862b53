/*
 * Holds the common header fields every message starts with: protocol version text, message ID,
 * status code, network type and body length. toString turns the three int codes into their CodeVo
 * enum values for readable logs.
 */
package com.pelridor.mdcs.message;

import com.pelridor.mdcs.model.CodeVo;

/**
 * Following the field comments, the header totals 4 + 4 + 4 + 4 + 8 = 24 bytes.
 */
public class HeaderMsg {

	/**
	 * 4
	 */
	public static final int PROTOCOL_VERSION_LENGTH = 4;
	String protocolVersion;			/* 4 byte, ex, v101 */
	int messageID;					/* 4 byte */
	int statusCode;					/* 4 byte */
	int networkType;				/* 4 byte */
	long bodyLength;				/* 8 byte (Message body byte length) */
	
	@Override
	public String toString() {
		
		StringBuffer sb = new StringBuffer();
		
		sb.append("protocolVersion=").append(protocolVersion);
		// fromValue maps the raw int to its enum for display only; the stored field stays an int.
		sb.append(",messageID=").append(CodeVo.MessageID.fromValue(messageID));
		sb.append(",statusCode=").append(CodeVo.StatusCode.fromValue(statusCode));
		sb.append(",networkType=").append(CodeVo.NetworkType.fromValue(networkType));
		sb.append(",bodyLength=").append(bodyLength);
		
		return sb.toString();
	}
	
	/*
	 * Getters/Setters
	 */
	public String getProtocolVersion() {
		return protocolVersion;
	}
	public void setProtocolVersion(String protocolVersion) {
		this.protocolVersion = protocolVersion;
	}
	public int getMessageID() {
		return messageID;
	}
	public void setMessageID(int messageID) {
		this.messageID = messageID;
	}
	public int getStatusCode() {
		return statusCode;
	}
	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}
	public int getNetworkType() {
		return networkType;
	}
	public void setNetworkType(int networkType) {
		this.networkType = networkType;
	}
	/**
	 * Static, so it returns the fixed version width without an instance, whatever the stored
	 * version string holds.
	 */
	public static int getProtocolVersionLength() {
		return PROTOCOL_VERSION_LENGTH;
	}
	public long getBodyLength() {
		return bodyLength;
	}
	public void setBodyLength(long bodyLength) {
		this.bodyLength = bodyLength;
	}
}
