/*
 * Request naming a user to disconnect by network type and mdn; the reply has no body.
 */
package com.pelridor.mdcs.message;

import com.pelridor.mdcs.model.FieldSizeVo;

public class DisconnectUserMsg extends BaseMsg {

	int networkType;
	int mdnLength;
	String mdn;
	
	public DisconnectUserMsg(HeaderMsg header) {
		super(header);
	}
	
	@Override
	public long getRequestBodyLength() {
		// Uses the stored mdnLength, not the byte size of mdn, so mdnLength has to be set to the
		// encoded length before this is used. For example, a 10-byte mdn gives INT + INT + 10.
		return FieldSizeVo.INT/*networkType*/ + FieldSizeVo.INT/*mdnLength*/ + mdnLength/*mdn*/;
	}
	
	@Override
	public long getResponseBodyLength() {
		return 0;
	}
	
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		
		sb.append(super.toString());
		sb.append(",networkType=").append(networkType);
		sb.append(",mdnLength=").append(mdnLength);
		sb.append(",mdn=").append(mdn);
		
		return sb.toString();
	}

	public int getNetworkType() {
		return networkType;
	}

	public void setNetworkType(int networkType) {
		this.networkType = networkType;
	}

	public int getMdnLength() {
		return mdnLength;
	}

	public void setMdnLength(int mdnLength) {
		this.mdnLength = mdnLength;
	}

	public String getMdn() {
		return mdn;
	}

	public void setMdn(String mdn) {
		this.mdn = mdn;
	}
}
