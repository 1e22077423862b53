/*
 * Reply carrying the total download throughput as one long; the request is header-only.
 * ServerStateHandler fills the value only when the reply's status is SUCCESS.
 */
package com.pelridor.mdcs.message;

import com.pelridor.mdcs.model.FieldSizeVo;

public class ServerStateMsg extends BaseMsg {

	long totalDownloadThroughput;
	
	public ServerStateMsg(HeaderMsg header) {
		super(header);
	}
	
	@Override
	public long getRequestBodyLength() {
		return 0;
	}
	
	@Override
	public long getResponseBodyLength() {
		// Reports LONG for every reply, including a non-success one, in which the handler reads no
		// body.
		return FieldSizeVo.LONG/*totalDownloadThroughput*/;
	}
	
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		
		sb.append(super.toString());
		sb.append(",totalDownloadThroughput=").append(totalDownloadThroughput);
		
		return sb.toString();
	}

	public long getTotalDownloadThroughput() {
		return totalDownloadThroughput;
	}

	public void setTotalDownloadThroughput(long totalDownloadThroughput) {
		this.totalDownloadThroughput = totalDownloadThroughput;
	}
}
