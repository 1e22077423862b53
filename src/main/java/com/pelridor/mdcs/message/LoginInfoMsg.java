/*
 * Reply listing logged-in users; the request has no body. The response holds a count followed by
 * one record per login.
 */
package com.pelridor.mdcs.message;

import com.pelridor.mdcs.model.FieldSizeVo;
import com.pelridor.mdcs.model.LoginInfoVo;

import java.util.ArrayList;

public class LoginInfoMsg extends BaseMsg {
	
	ArrayList<LoginInfoVo> loginInfoList = new ArrayList<LoginInfoVo>();
	
	public LoginInfoMsg(HeaderMsg header) {
		super(header);
	}
	
	@Override
	public long getRequestBodyLength() {
		
		return 0;
	}
	
	@Override
	public long getResponseBodyLength() {
		
		int bodyLength = 0;
		bodyLength += FieldSizeVo.INT/*loginInfoListSize*/;
		// Each record is INT + mdn bytes + LONG + BYTE. The mdn size is measured from the string's
		// bytes in the platform charset rather than a stored length, so every entry needs a
		// non-null mdn. For example, an 11-byte mdn adds INT + 11 + LONG + BYTE.
		for(int i=0; i<loginInfoList.size(); i++) {
			bodyLength += FieldSizeVo.INT/*mdnLen*/;
			bodyLength += loginInfoList.get(i).getMdn().getBytes().length/*mdn*/;
			bodyLength += FieldSizeVo.LONG/*loginTime*/;
			bodyLength += FieldSizeVo.BYTE/*networkType*/;
		}
		
		return bodyLength;
	}
	
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		
		sb.append(super.toString());
		sb.append(",loginInfoListSize=").append(loginInfoList.size());
		for(LoginInfoVo loginInfo : loginInfoList) {
			sb.append(",").append(loginInfo);
		}
		
		return sb.toString();
	}

	public ArrayList<LoginInfoVo> getLoginInfoList() {
		return loginInfoList;
	}

	public void setLoginInfoList(ArrayList<LoginInfoVo> loginInfoList) {
		this.loginInfoList = loginInfoList;
	}
	
	public void addLoginInfo(LoginInfoVo loginInfo) {
		loginInfoList.add(loginInfo);
	}
}
