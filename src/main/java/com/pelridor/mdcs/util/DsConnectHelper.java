package com.pelridor.mdcs.util;

import com.pelridor.mdcs.client.MDCSClient;
import com.pelridor.mdcs.message.BandwidthMsg;
import com.pelridor.mdcs.message.BaseMsg;
import com.pelridor.mdcs.message.DisconnectUserMsg;
import com.pelridor.mdcs.message.FileInfoMsg;
import com.pelridor.mdcs.message.FileSyncMsg;
import com.pelridor.mdcs.message.FilteringIpMsg;
import com.pelridor.mdcs.message.HeaderMsg;
import com.pelridor.mdcs.message.LoginInfoMsg;
import com.pelridor.mdcs.message.NetworkInfoMsg;
import com.pelridor.mdcs.message.SecurityCodeMsg;
import com.pelridor.mdcs.message.ServerInfoMsg;
import com.pelridor.mdcs.message.ServerStateMsg;
import com.pelridor.mdcs.model.CodeVo;
import com.pelridor.mdcs.model.DsInfoVo;
import com.pelridor.mdcs.model.FileInfoVo;
import com.pelridor.mdcs.model.IPSectionVo;
import com.pelridor.mdcs.model.NetworkInfoVo;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.logging.InternalLogger;
import org.jboss.netty.logging.InternalLoggerFactory;

public class DsConnectHelper {
	
	private static final InternalLogger logger = InternalLoggerFactory.getInstance(DsConnectHelper.class.getName());
	
	private String host;
	private int port;
	private int timeoutms;
	
	/**
	 * <pre>
	 * [생성자].
	 * </pre>
	 */
	public DsConnectHelper() {
		timeoutms = 30000;
	}
	
	/**
	 * <pre>
	 * [생성자].
	 * </pre>
	 *
	 * @param host AgentServer ip
	 * @param port AgentServer port
	 */
	public DsConnectHelper(String host, int port) {
		this.host = host;
		this.port = port;
		
		timeoutms = 30000;	 
	}
	
	public DsConnectHelper(DsInfoVo dsInfoVo) {
		this.host = dsInfoVo.getHost();
		this.port = dsInfoVo.getPort();
		
		timeoutms = 30000;
	}
	
	/**
	 * <pre>
	 * [생성자].
	 * </pre>
	 *
	 * @param host AgentServer ip
	 * @param port AgentServer port
	 * @param timeoutms message receive timeout in milliseconds
	 */
	public DsConnectHelper(String host, int port, int timeoutms) {
		this.host = host;
		this.port = port;
		
		this.timeoutms = timeoutms;
	}
	
	/**
	 * [서버 정보 설정].
	 *
	 * @param dsInfoVo the ds info holding host and port
	 */
	public void setDsConnectHelperInfo(DsInfoVo dsInfoVo) {
		this.host = dsInfoVo.getHost();
		this.port = dsInfoVo.getPort();
	}
	
	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public static String getSystemInfo() {
		StringBuffer sb = new StringBuffer();
		Package pkg = DsConnectHelper.class.getPackage();
		sb.append("System Info : ").append(pkg.getImplementationTitle());
		return sb.toString();
	}
	
	public static String getSvnRevision() {
		StringBuffer sb = new StringBuffer();
		Package pkg = DsConnectHelper.class.getPackage();
		sb.append("SVN Revision : ").append(pkg.getImplementationVersion());
		return sb.toString();
	}
	
	
	/**
	 * [명령 실행].
	 *
	 * @param <T> the generic type
	 * @param request the request
	 * @return the response, or null on failure
	 */
	public <T extends BaseMsg> T command(T request) {
		// create mdcs client
		MDCSClient mdcsClient = new MDCSClient(host, port, timeoutms);
	
		T response = null;
		try {
			logger.debug(request.toString());
			
			// send and receive message
			response = mdcsClient.command(request);
			
			// log
			logger.debug(response.toString());
		}
		catch(Exception e) {
			logger.error("DsConnectHelper Exception : " + e.getMessage());
		}
		
		return response;
	}
	
	/**
	 * [기본 요청 메시지 생성(sub class 에서 override 필요한 일부분 수정]. <br>
	 * <pre>
	 * <ul>
	 * 	<li> protocol version = 0200 </li>
	 * 	<li> success status code </li>
	 * 	<li> WIFI Network </li>
	 * </ul>
	 * </pre>
	 *
	 * @param messageID the message id
	 * @return the header msg
	 */
	public HeaderMsg createHeader(CodeVo.MessageID messageID)  {
		HeaderMsg header = new HeaderMsg();
		header.setProtocolVersion("0200");
		header.setMessageID(messageID.value);
		header.setStatusCode(CodeVo.StatusCode.SUCCESS.value);
		header.setNetworkType(CodeVo.NetworkType.WIFI.value);
		return header;
	}
	
	/**
	 * updateSecurityCode.<br>
	 *
	 * @param securityCode the security code
	 * @return the security code msg
	 */
	public SecurityCodeMsg updateSecurityCode(String securityCode) {
		HeaderMsg header = createHeader(CodeVo.MessageID.REQ_UPDATE_SECURITY_CODE);
		SecurityCodeMsg reqMsg = new SecurityCodeMsg(header);
		reqMsg.setSecurityCodeLength(securityCode.getBytes().length);
		reqMsg.setSecurityCode(securityCode);
		reqMsg.getHeader().setBodyLength(reqMsg.getRequestBodyLength());
		return command(reqMsg);		
	}
	
	/**
	 * getLoginInfo.<br>
	 *
	 * @return LoginInfoMsg
	 */
	public LoginInfoMsg getLoginInfo() {
		HeaderMsg header = createHeader(CodeVo.MessageID.REQ_GET_LOGIN_INFO);
		LoginInfoMsg reqMsg = new LoginInfoMsg(header);
		reqMsg.getHeader().setBodyLength(reqMsg.getRequestBodyLength());
		return command(reqMsg);		
	}
	
	/**
	 * disconnectUser.<br>
	 *
	 * @param networkType 1 : WIFI, 2 : CELLULAR
	 * @param mdn the mdn
	 * @return DisconnectUserMsg
	 */
	public DisconnectUserMsg disconnectUser(int networkType, String mdn) {
		HeaderMsg header = createHeader(CodeVo.MessageID.REQ_DISCONNECT_USER);
		DisconnectUserMsg reqMsg = new DisconnectUserMsg(header);
		reqMsg.setNetworkType(networkType);
		reqMsg.setMdnLength(mdn.getBytes().length);
		reqMsg.setMdn(mdn);
		reqMsg.getHeader().setBodyLength(reqMsg.getRequestBodyLength());
		return command(reqMsg);		
	}
	
	/**
	 * 네트워크 정보를 Update한다. (WIFI/CELLULAR)<br>
	 * 
	 * @param networkTypeInfoList
	 * @return NetworkInfoMsg
	 */
	public NetworkInfoMsg updateNetworkInfo(ArrayList<NetworkInfoVo> networkTypeInfoList) {
		HeaderMsg header = createHeader(CodeVo.MessageID.REQ_UPDATE_NETWORK_INFO);
		NetworkInfoMsg reqMsg = new NetworkInfoMsg(header);
		reqMsg.setNetworkTypeInfoList(networkTypeInfoList);
		reqMsg.getHeader().setBodyLength(reqMsg.getRequestBodyLength());
		return command(reqMsg);
	}
	
	/**
	 * 최대 대역폭을 Update한다.<br>
	 * 1. 세션당 최대 유휴시간(최대 유지시간)<br>
	 * 2. 세션당 최대 네트워크 대역폭<br>
	 * 3. 최대 총 사용 대역폭<br>
	 * 
	 * @param idleTimeSec
	 * @param sessionBandwidthMbps
	 * @param totalBandwidthMbps
	 * @return BandwidthMsg
	 */
	public BandwidthMsg updateBandwidth(int idleTimeSec,
			int sessionBandwidthMbps, long totalBandwidthMbps) {
		HeaderMsg header = createHeader(CodeVo.MessageID.REQ_UPDATE_BANDWIDTH);
		BandwidthMsg reqMsg = new BandwidthMsg(header);
		reqMsg.setMaxSessionIdleTime(idleTimeSec);
		reqMsg.setMaxSessionBandwidth(sessionBandwidthMbps);
		reqMsg.setMaxTotalBandwidth(totalBandwidthMbps);
		reqMsg.getHeader().setBodyLength(reqMsg.getRequestBodyLength());
		return command(reqMsg);
	}

	/**
	 * 신뢰/차단된 IP 범위를 Update한다.<br>
	 * 
	 * @param ipSectionList
	 * @return FilteringIpMsg
	 */
	public FilteringIpMsg updateFilteringIP(List<IPSectionVo> ipSectionList) {
		HeaderMsg header = createHeader(CodeVo.MessageID.REQ_UPDATE_FILTERING_IP);
		FilteringIpMsg reqMsg = new FilteringIpMsg(header);
		reqMsg.setIpSectionList(ipSectionList);
		reqMsg.getHeader().setBodyLength(reqMsg.getRequestBodyLength());
		return command(reqMsg);
	}
	
	/**
	 * 서버정보를 변경한다.<br>
	 * 
	 * @param serverID 
	 * @return ServerInfoMsg
	 */
	public ServerInfoMsg updateServerInfo(int serverID) {
		HeaderMsg header = createHeader(CodeVo.MessageID.REQ_UPDATE_SERVER_INFO);
		ServerInfoMsg reqMsg = new ServerInfoMsg(header);
		reqMsg.setServerID(serverID);
		reqMsg.getHeader().setBodyLength(reqMsg.getRequestBodyLength());
		return command(reqMsg);
	}
	
	/**
	 * 서버동작상태를 확인한다. <br>
	 * 
	 * @return ServerStateMsg
	 */
	public ServerStateMsg getServerState() {
		HeaderMsg header = createHeader(CodeVo.MessageID.REQ_GET_SERVER_STATE);
		ServerStateMsg reqMsg = new ServerStateMsg(header);
		reqMsg.getHeader().setBodyLength(reqMsg.getRequestBodyLength());
		return command(reqMsg);
	}
	
	/**
	 * 파일 정보를 설정한다. <br>
	 * 
	 * @param fileInfoList
	 * @return FileInfoMsg
	 */
	public FileInfoMsg updateFileInfo(List<FileInfoVo> fileInfoList) {
		HeaderMsg header = createHeader(CodeVo.MessageID.REQ_UPDATE_FILE_INFO);
		FileInfoMsg reqMsg = new FileInfoMsg(header);
		reqMsg.setFileInfoList(fileInfoList);
		reqMsg.getHeader().setBodyLength(reqMsg.getRequestBodyLength());
		return command(reqMsg);
	}

	/**
	 * 파일 동기화 항목 설정 및 요청 <br>
	 * 
	 * @return FileSyncMsg
	 */
	public FileSyncMsg updateFileSync() {
		HeaderMsg header = createHeader(CodeVo.MessageID.REQ_UPDATE_FILE_SYNC);
		FileSyncMsg reqMsg = new FileSyncMsg(header);
		reqMsg.getHeader().setBodyLength(reqMsg.getRequestBodyLength());
		return command(reqMsg);
	}
}
