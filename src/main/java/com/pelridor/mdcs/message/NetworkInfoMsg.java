/*
 * Request carrying a list of network-type entries; the reply has no body, and the request length
 * grows by a fixed amount per entry.
 */
package com.pelridor.mdcs.message;

import com.pelridor.mdcs.model.FieldSizeVo;
import com.pelridor.mdcs.model.NetworkInfoVo;

import java.util.ArrayList;

public class NetworkInfoMsg extends BaseMsg {
	
	ArrayList<NetworkInfoVo> networkTypeInfoList = new ArrayList<NetworkInfoVo>();
	
	public NetworkInfoMsg(HeaderMsg header) {
		super(header);
	}
	
	@Override
	public long getRequestBodyLength() {
		// Each entry is counted as a fixed 9 bytes whatever the NetworkInfoVo holds. For example,
		// 2 entries give INT + 18.
		return FieldSizeVo.INT/*networkTypeInfoListSize*/ + 9*networkTypeInfoList.size()/*networkTypeInfo*/;
	}
	
	@Override
	public long getResponseBodyLength() {
		return 0;
	}
	
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		
		sb.append(super.toString());
		sb.append("networkTypeInfoListSize=").append(networkTypeInfoList.size());
		for(NetworkInfoVo networkInfo : networkTypeInfoList) {
			sb.append(",").append(networkInfo);
		}
		
		return sb.toString();
	}

	public ArrayList<NetworkInfoVo> getNetworkTypeInfoList() {
		return networkTypeInfoList;
	}

	public void setNetworkTypeInfoList(
			ArrayList<NetworkInfoVo> networkTypeInfoList) {
		// Keeps the caller's list by reference; addNetworkTypeInfo then appends to it.
		this.networkTypeInfoList = networkTypeInfoList;
	}

	public void addNetworkTypeInfo(NetworkInfoVo networkTypeInfo) {
		networkTypeInfoList.add(networkTypeInfo);
	}
}
