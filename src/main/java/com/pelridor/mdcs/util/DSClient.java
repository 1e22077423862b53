/*
 * Sends one administrative request to every server in dsInfoList in turn, through a single
 * DsConnectHelper whose host and port are repointed before each call. Each server's outcome is
 * written into its own DsInfoVo result state and then gathered into a ResultCondition, merged into
 * one list, or folded into a single boolean. An exception from one server is printed and
 * swallowed, so the loop always goes on to the rest. All methods share the helper's target, so
 * calls running at the same time on one instance would overwrite each other's host and port.
 */
package com.pelridor.mdcs.util;

import com.pelridor.mdcs.message.BandwidthMsg;
import com.pelridor.mdcs.message.DisconnectUserMsg;
import com.pelridor.mdcs.message.FileInfoMsg;
import com.pelridor.mdcs.message.FileSyncMsg;
import com.pelridor.mdcs.message.FilteringIpMsg;
import com.pelridor.mdcs.message.LoginInfoMsg;
import com.pelridor.mdcs.message.NetworkInfoMsg;
import com.pelridor.mdcs.message.SecurityCodeMsg;
import com.pelridor.mdcs.message.ServerInfoMsg;
import com.pelridor.mdcs.message.ServerStateMsg;
import com.pelridor.mdcs.model.DsInfoVo;
import com.pelridor.mdcs.model.FileInfoVo;
import com.pelridor.mdcs.model.IPSectionVo;
import com.pelridor.mdcs.model.LoginInfoVo;
import com.pelridor.mdcs.model.NetworkInfoVo;
import com.pelridor.mdcs.model.UserMdn;

import java.util.ArrayList;
import java.util.List;

public class DSClient {
	/**
	 * Shared by every method; after any call it still points at the last server in the list.
	 */
	private DsConnectHelper helper;
	
	public DSClient(List<DsInfoVo> dsInfoList) {
		helper = new DsConnectHelper();
		// The list is kept by reference, so the result states set by later calls land on the
		// caller's own DsInfoVo objects.
		this.dsInfoList = dsInfoList;
	}
	
	public DSClient(DsInfoVo dsInfoVo) {
		helper = new DsConnectHelper();
		// Wraps the single server in a new one-element list so every method can use the same loop.
		this.dsInfoList = new ArrayList<DsInfoVo>();
		this.dsInfoList.add(dsInfoVo);
	}
	
	private List<DsInfoVo> dsInfoList;

	public void setDsInfoList(List<DsInfoVo> dsInfoList) {
		this.dsInfoList = dsInfoList;
	}
	
	public List<DsInfoVo> getDsInList() {
		return dsInfoList;
	}
	
	/**
	 * 보안코드를 Update한다. <br>
	 * 1. 보안코드<br>
	 * 
	 * @param securityCode
	 * @return ResultCondition
	 */
	public ResultCondition updateSecurityCode(String securityCode) {
		// Holds every server, whether it succeeded or failed, in list order; ResultCondition later
		// splits them into success and fail lists.
		List<DsInfoVo> tDsInfolist = new ArrayList<DsInfoVo>();
		SecurityCodeMsg securityCodeMsg = null;
		for(DsInfoVo dsInfoVo : dsInfoList) {
			try {
				helper.setDsConnectHelperInfo(dsInfoVo);
				// DsConnectHelper.command returns null when the exchange fails, so isSuccess()
				// then throws a NullPointerException and the catch records false for this server.
				securityCodeMsg  = helper.updateSecurityCode(securityCode);
				dsInfoVo.setResultState(securityCodeMsg.isSuccess());
				tDsInfolist.add(dsInfoVo);
			} catch (Exception e) { e.printStackTrace(); dsInfoVo.setResultState(false); tDsInfolist.add(dsInfoVo); }
		}
		return new ResultCondition(tDsInfolist);
	}

	/**
	 * 접속자 리스트를 요청한다.<br>
	 * 
	 * @return List<LoginInfoVo>
	 */
	public List<LoginInfoVo> loginInfo() {
		LoginInfoMsg loginInfoMsg;
		List<LoginInfoVo> loginInfoList = new ArrayList<LoginInfoVo>();
		for(DsInfoVo dsInfoVo : dsInfoList) {
			try {
				helper.setDsConnectHelperInfo(dsInfoVo);
				loginInfoMsg = helper.getLoginInfo();
				// Logins from all servers are merged into one list, and a failing server adds
				// nothing, so an unreachable server looks the same as one with no users.
				loginInfoList.addAll(loginInfoMsg.getLoginInfoList());
			} catch (Exception e) { e.printStackTrace(); }
		}
		return loginInfoList;
	}

	/**
	 * 접속자 disconnect<br>
	 * 
	 * @param mdn
	 * @param netWorkType
	 * @return boolean
	 */
	public boolean disConnectUser(String mdn, int netWorkType) {
		DisconnectUserMsg disconnectUserMsg = null;
		boolean isSuccess = false;
		for(DsInfoVo dsInfoVo : dsInfoList) {
			try {
				helper.setDsConnectHelperInfo(dsInfoVo);
				disconnectUserMsg = helper.disconnectUser(netWorkType, mdn);
				// OR across servers: true once any server reports the disconnect succeeded; with
				// an empty server list the result stays false.
				isSuccess |= disconnectUserMsg.isSuccess();
			} catch (Exception e) { e.printStackTrace(); }
		}
		return isSuccess;
	}

	/**
	 * disconnect user.<br>
	 *
	 * @param userMdnList the user mdn list
	 * @param netWorkType the net work type
	 * @return the list
	 */
	public List<UserMdn> disConnectUser(List<UserMdn> userMdnList, int netWorkType) {
		// Reset first so that the OR below only reflects this call and not an earlier result.
		for (UserMdn userMdn : userMdnList) {
			userMdn.setResultState(false);
		}
		for(DsInfoVo dsInfoVo : dsInfoList) {
			// Sends one request per server and user pair, for example 2 servers and 3 users give 6
			// requests; a user's state becomes true as soon as any server succeeds and never goes
			// back to false.
			for (UserMdn userMdn : userMdnList) {
				try {
					helper.setDsConnectHelperInfo(dsInfoVo);
					DisconnectUserMsg disconnectUserMsg = helper.disconnectUser(netWorkType, userMdn.getMdn());
					userMdn.setResultState(userMdn.isResultState() || disconnectUserMsg.isSuccess());
				} catch (Exception e) { e.printStackTrace(); }
			}
		}
		return userMdnList;
	}

	/**
	 * 네트워크 정보를 Update한다. (WIFI/CELLULAR)<br>
	 * 
	 * @param networkTypeInfoList
	 * @return ResultCondition
	 */
	public ResultCondition updateNetWorkInfo(ArrayList<NetworkInfoVo> networkTypeInfoList) {
		List<DsInfoVo> tDsInfolist = new ArrayList<DsInfoVo>();
		NetworkInfoMsg networkInfoMsg = null;
		for(DsInfoVo dsInfoVo : dsInfoList) {
			try {
				helper.setDsConnectHelperInfo(dsInfoVo);
				networkInfoMsg = helper.updateNetworkInfo(networkTypeInfoList);
				dsInfoVo.setResultState(networkInfoMsg.isSuccess());
				tDsInfolist.add(dsInfoVo);
			} catch (Exception e) { e.printStackTrace(); dsInfoVo.setResultState(false); tDsInfolist.add(dsInfoVo); }
		}
		return new ResultCondition(tDsInfolist);
	}

	/**
	 * 최대 대역폭을 Update한다.<br>
	 * 
	 * @param sessionMaxIdleTime
	 * @param sessionMaxBandWidth
	 * @param totalMaxBandWidth
	 * @return ResultCondition
	 */
	public ResultCondition updateBandWidth(int sessionMaxIdleTime,
			int sessionMaxBandWidth, int totalMaxBandWidth) {
		List<DsInfoVo> tDsInfolist = new ArrayList<DsInfoVo>();
		BandwidthMsg bandwidthMsg = null;
		for(DsInfoVo dsInfoVo : dsInfoList) {
			try {
				helper.setDsConnectHelperInfo(dsInfoVo);
				// totalMaxBandWidth is an int here and widens to the helper's long parameter.
				bandwidthMsg = helper.updateBandwidth(sessionMaxIdleTime,
						sessionMaxBandWidth, totalMaxBandWidth);
				dsInfoVo.setResultState(bandwidthMsg.isSuccess());
				tDsInfolist.add(dsInfoVo);
			} catch (Exception e) { e.printStackTrace(); dsInfoVo.setResultState(false); tDsInfolist.add(dsInfoVo); }
		}
		return new ResultCondition(tDsInfolist);
	}

	/**
	 * 신뢰/차단된 IP 범위를 Update한다.<br>
	 * 
	 * @param ipSectionList
	 * @return ResultCondition
	 */
	public ResultCondition updateFilteringIP(List<IPSectionVo> ipSectionList) {
		List<DsInfoVo> tDsInfolist = new ArrayList<DsInfoVo>();
		FilteringIpMsg filteringIpMsg = null;
		for(DsInfoVo dsInfoVo : dsInfoList) {
			try {
				helper.setDsConnectHelperInfo(dsInfoVo);
				filteringIpMsg = helper.updateFilteringIP(ipSectionList);
				dsInfoVo.setResultState(filteringIpMsg.isSuccess());
				tDsInfolist.add(dsInfoVo);
			} catch (Exception e) { e.printStackTrace(); dsInfoVo.setResultState(false); tDsInfolist.add(dsInfoVo); }
		}
		return new ResultCondition(tDsInfolist);
	}

	/**
	 * 서버정보를 변경한다.<br>
	 * 
	 * @param serverID
	 * @return boolean
	 */
	public boolean updateServerInfo(int serverID) {
		ServerInfoMsg serverInfoMsg;
		// AND across servers, starting from true only when there is at least one server. An empty
		// list returns false, and any exception forces false; for example, with 3 servers and 1
		// unreachable the result is false.
		boolean isSuccess = !dsInfoList.isEmpty();
		for(DsInfoVo dsInfoVo : dsInfoList) {
			try {
				helper.setDsConnectHelperInfo(dsInfoVo);
				serverInfoMsg = helper.updateServerInfo(serverID);
				isSuccess &= serverInfoMsg.isSuccess();
			} catch (Exception e) { e.printStackTrace(); isSuccess = false; }
		}
		return isSuccess;
	}

	/**
	 * 서버동작상태를 확인한다. <br>
	 * 
	 * @return boolean
	 */
	public boolean serverState() {
		ServerStateMsg serverStateMsg;
		// Same folding as updateServerInfo: the result is true only if the list is non-empty and
		// every server reports success.
		boolean isSuccess = !dsInfoList.isEmpty();
		for(DsInfoVo dsInfoVo : dsInfoList) {
			try {
				helper.setDsConnectHelperInfo(dsInfoVo);
				serverStateMsg = helper.getServerState();
				isSuccess &= serverStateMsg.isSuccess();
			} catch (Exception e) { e.printStackTrace(); isSuccess = false; }
		}
		return isSuccess;
	}
	
	/**
	 * Server state by list.
	 *
	 * @return the result condition
	 */
	public ResultCondition serverStateList() {
		// Runs the same per-server probe as serverState, but keeps each server's outcome instead
		// of folding them into one boolean.
		List<DsInfoVo> tDsInfolist = new ArrayList<DsInfoVo>();
		ServerStateMsg serverStateMsg;
		for(DsInfoVo dsInfoVo : dsInfoList) {
			try {
				helper.setDsConnectHelperInfo(dsInfoVo);
				serverStateMsg = helper.getServerState();
				dsInfoVo.setResultState(serverStateMsg.isSuccess());
				tDsInfolist.add(dsInfoVo);
			} catch (Exception e) { e.printStackTrace(); dsInfoVo.setResultState(false); tDsInfolist.add(dsInfoVo); }
		}
		return new ResultCondition(tDsInfolist);
	}

	/**
	 * 파일 정보를 설정한다. <br>
	 * 
	 * @param fileInfoList
	 * @return ResultCondition
	 */
	public ResultCondition updateFileInfo(List<FileInfoVo> fileInfoList) {
		List<DsInfoVo> tDsInfolist = new ArrayList<DsInfoVo>();
		FileInfoMsg fileInfoMsg = null;
		for(DsInfoVo dsInfoVo : dsInfoList) {
			try {
				helper.setDsConnectHelperInfo(dsInfoVo);
				fileInfoMsg = helper.updateFileInfo(fileInfoList);
				dsInfoVo.setResultState(fileInfoMsg.isSuccess());
				tDsInfolist.add(dsInfoVo);
			} catch (Exception e) { e.printStackTrace(); dsInfoVo.setResultState(false); tDsInfolist.add(dsInfoVo); }
		}
		return new ResultCondition(tDsInfolist);
	}

	/**
	 * 파일 동기화 항목 설정 및 요청 <br>
	 * 
	 * @return ResultCondition
	 */
	public ResultCondition updateFileSync() {
		List<DsInfoVo> tDsInfolist = new ArrayList<DsInfoVo>();
		FileSyncMsg fileSyncMsg = null;
		for(DsInfoVo dsInfoVo : dsInfoList) {
			try {
				helper.setDsConnectHelperInfo(dsInfoVo);
				fileSyncMsg = helper.updateFileSync();
				// If the exchange failed, fileSyncMsg is null and this line throws before
				// setObject runs, so the server keeps whatever object an earlier call stored.
				dsInfoVo.setObject(fileSyncMsg.getFileSyncList());
				dsInfoVo.setResultState(fileSyncMsg.isSuccess());
				tDsInfolist.add(dsInfoVo);
			} catch (Exception e) { e.printStackTrace(); dsInfoVo.setResultState(false); tDsInfolist.add(dsInfoVo); }
		}
		// Each server's sync list comes back in its DsInfoVo object, and its success flag in the
		// result state.
		return new ResultCondition(tDsInfolist);
	}
}
