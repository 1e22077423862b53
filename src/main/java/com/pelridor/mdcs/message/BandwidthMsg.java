/*
 * Request message carrying three bandwidth limits: session idle time, per-session bandwidth and
 * total bandwidth. Its reply is header-only. The request body length is a fixed sum of field sizes
 * and does not depend on the values held.
 */
package com.pelridor.mdcs.message;

import com.pelridor.mdcs.model.FieldSizeVo;

public class BandwidthMsg extends BaseMsg {

	int maxSessionIdleTime;
	int maxSessionBandwidth;
	long maxTotalBandwidth;
	
	public BandwidthMsg(HeaderMsg header) {
		super(header);
	}
	
	@Override
	public long getRequestBodyLength() {
		// Always INT + INT + LONG, whatever the fields contain, matching two int fields and one
		// long field in that order.
		return FieldSizeVo.INT/*maxSessionIdleTime*/ + FieldSizeVo.INT/*maxSessionBandwidth*/ + FieldSizeVo.LONG/*maxTotalBandwidth*/;
	}
	
	@Override
	public long getResponseBodyLength() {
		// Zero means the reply carries only the common header.
		return 0;
	}
	
	@Override
	public String toString() {
		// Appends the three limits after the header's own text, so the output starts with the
		// header fields.
		StringBuffer sb = new StringBuffer();
		
		sb.append(super.toString());
		sb.append(",maxSessionIdleTime=").append(maxSessionIdleTime);
		sb.append(",maxSessionBandwidth=").append(maxSessionBandwidth);
		sb.append(",maxTotalBandwidth=").append(maxTotalBandwidth);
		
		return sb.toString();
	}

	public int getMaxSessionIdleTime() {
		return maxSessionIdleTime;
	}

	public void setMaxSessionIdleTime(int maxSessionIdleTime) {
		this.maxSessionIdleTime = maxSessionIdleTime;
	}

	public int getMaxSessionBandwidth() {
		return maxSessionBandwidth;
	}

	public void setMaxSessionBandwidth(int maxSessionBandwidth) {
		this.maxSessionBandwidth = maxSessionBandwidth;
	}

	public long getMaxTotalBandwidth() {
		return maxTotalBandwidth;
	}

	public void setMaxTotalBandwidth(long maxTotalBandwidth) {
		this.maxTotalBandwidth = maxTotalBandwidth;
	}
}
