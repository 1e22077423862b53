/*
 * Request carrying a list of IP sections to filter, each sent as length-prefixed text; the reply
 * has no body. The list is wrapped as a synchronized list, so single add and size calls lock on
 * it.
 */
package com.pelridor.mdcs.message;

import com.pelridor.mdcs.exception.InvalidIPAddressException;
import com.pelridor.mdcs.model.FieldSizeVo;
import com.pelridor.mdcs.model.IPSectionVo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FilteringIpMsg extends BaseMsg {

	List<IPSectionVo> ipSectionList = Collections.synchronizedList(new ArrayList<IPSectionVo>());
	
	public FilteringIpMsg(HeaderMsg header) {
		super(header);
	}
	
	@Override
	public long getRequestBodyLength() {
		int bodyLength = 0;
		bodyLength += FieldSizeVo.INT/*ipSectionListSize*/;
		for(IPSectionVo ipSection : ipSectionList) {
			bodyLength += FieldSizeVo.INT/*ipSectionTextLength*/;
			// Counts the byte length of IPSectionVo.toString() in the platform charset, so the
			// bytes sent for each section must come from that same string.
			bodyLength += ipSection.toString().getBytes().length/*ipSectionText*/;
		}
		
		return bodyLength;
	}
	
	@Override
	public long getResponseBodyLength() {
		return 0;
	}
	
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		
		sb.append(super.toString());
		sb.append(",ipSectionListSize=").append(ipSectionList.size());
		for(IPSectionVo ipSection : ipSectionList) {
			sb.append(",").append(ipSection);
		}
		
		return sb.toString();
	}

	public List<IPSectionVo> getIpSectionList() {
		return ipSectionList;
	}

	/**
	 * Replaces the synchronized list with the caller's list, which keeps whatever locking that
	 * list has.
	 */
	public void setIpSectionList(List<IPSectionVo> ipSectionList) {
		this.ipSectionList = ipSectionList;
	}

	/**
	 * The exception comes from building the IPSectionVo; when it is thrown, nothing is added to
	 * the list.
	 */
	public void addIpList(String ip) throws InvalidIPAddressException {
		ipSectionList.add(new IPSectionVo(ip));
	}
}
