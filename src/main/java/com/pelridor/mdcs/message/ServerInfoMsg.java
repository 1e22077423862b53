/*
 * Request carrying one server ID, which ServerInfoHandler sends as a single int; the reply is
 * header-only, so its decode reads nothing after the header.
 */
package com.pelridor.mdcs.message;

import com.pelridor.mdcs.model.FieldSizeVo;

public class ServerInfoMsg extends BaseMsg {

	int serverID;
	
	public ServerInfoMsg(HeaderMsg header) {
		super(header);
	}
	
	@Override
	public long getRequestBodyLength() {
		return FieldSizeVo.INT/*serverID*/;
	}
	
	@Override
	public long getResponseBodyLength() {
		return 0;
	}
	
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		
		sb.append(super.toString());
		sb.append(",serverID=").append(serverID);
		
		return sb.toString();
	}

	public int getServerID() {
		return serverID;
	}

	public void setServerID(int serverID) {
		this.serverID = serverID;
	}
}
