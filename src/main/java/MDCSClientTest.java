/*
 * Sends a fixed sequence of admin requests to one DS server through a single DsConnectHelper,
 * printing each reply's success flag and, for login and file info, the rows the reply carries. The
 * order is security code, login list, disconnect, network types, bandwidth, IP filter, server info
 * and state, file info and file sync, then a security code sent to each address in a list. The
 * whole run sits in one try block, so the first exception stops every later step.
 */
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
import com.pelridor.mdcs.model.CodeVo;
import com.pelridor.mdcs.model.DsInfoVo;
import com.pelridor.mdcs.model.FileInfoVo;
import com.pelridor.mdcs.model.IPSectionVo;
import com.pelridor.mdcs.model.LoginInfoVo;
import com.pelridor.mdcs.model.NetworkInfoVo;
import com.pelridor.mdcs.util.DsConnectHelper;

import java.util.ArrayList;
import java.util.List;

public class MDCSClientTest {
	/**
	 * Default DS address, replaced when two or more arguments are given.
	 */
	static String host = "localhost";
	static int port = 9451;

	public static void main(String args[]) {
		try {
			// The DS address comes from the command line, HOST PORT; without arguments the field
			// defaults above are used.
			if (args.length >= 2) {
				host = args[0];
				// A non-numeric port makes parseInt throw NumberFormatException, which the catch
				// prints before any request is made.
				port = Integer.parseInt(args[1]);
			}
			
			DsConnectHelper helper = new DsConnectHelper(host, port);

			SecurityCodeMsg _securityCodeMsg = helper.updateSecurityCode("");
			System.out.println("isSuccess : " + _securityCodeMsg.isSuccess());

			LoginInfoMsg _loginInfoMsg = helper.getLoginInfo();
			System.out.println("isSuccess : " + _loginInfoMsg.isSuccess());
			System.out.println("Connect Count : " + _loginInfoMsg.getLoginInfoList().size());
			int index = 1;
			for (LoginInfoVo vo : _loginInfoMsg.getLoginInfoList()) {
				// index is post-incremented, so rows are numbered from 1; the second login prints
				// as "2[IP : ...".
				System.out.println(index++ + "[IP : " + vo.getIpaddress() + "]" + "[MDN : " + vo.getMdn() + "]" + "[Connection Time : " + vo.getConnectionTime() + "]"
						+ "[NetType : " + vo.getNetworkType() + "]" + "[Down Throughput : " + vo.getDownloadThroughput());
			}
			
			DisconnectUserMsg _disconnectUserMsg = helper.disconnectUser(CodeVo.NetworkType.WIFI.value, "01000000000");
			System.out.println("isSuccess : " + _disconnectUserMsg.isSuccess());

			// Sets the same host and port again; each later block repeats this before its request.
			helper.setHost(host);
			helper.setPort(port);
			
			ArrayList<NetworkInfoVo> networkTypeInfoList = new ArrayList<NetworkInfoVo>();
			networkTypeInfoList.add(new NetworkInfoVo(CodeVo.NetworkType.WIFI.value, true, 0));
			networkTypeInfoList.add(new NetworkInfoVo(CodeVo.NetworkType.A3G.value, true, 0));
			networkTypeInfoList.add(new NetworkInfoVo(CodeVo.NetworkType.LTE.value, true, 0));

			NetworkInfoMsg _networkInfoMsg = helper.updateNetworkInfo(networkTypeInfoList);
			System.out.println("isSuccess : " + _networkInfoMsg.isSuccess());

			
			helper.setHost(host);
			helper.setPort(port);
			
			// The three limits printed below are read from the reply message, not echoed from
			// these arguments.
			BandwidthMsg _bandWidthMsg = helper.updateBandwidth(30, 10, 100L);
			System.out.println("isSuccess : " + _bandWidthMsg.isSuccess());
			System.out.println("세션유지시간 : " + _bandWidthMsg.getMaxSessionIdleTime());
			System.out.println("세션별 최대 대역폭 : " + _bandWidthMsg.getMaxSessionBandwidth());
			System.out.println("전체대역폭 : " + _bandWidthMsg.getMaxTotalBandwidth());

			helper.setHost(host);
			helper.setPort(port);
			
			List<IPSectionVo> ipSectionList = new ArrayList<IPSectionVo>();
			ipSectionList.add(new IPSectionVo("192.168.62.1"));					// 단일IP
			ipSectionList.add(new IPSectionVo("192.168.62.2", "192.168.62.10"));	// IP Range

			FilteringIpMsg _filteringIpMsg = helper.updateFilteringIP(ipSectionList);
			System.out.println("isSuccess : " + _filteringIpMsg.isSuccess());

			helper.setHost(host);
			helper.setPort(port);
			
			ServerInfoMsg _serverInfoMsg = helper.updateServerInfo(1);
			System.out.println("isSuccess : " + _serverInfoMsg.isSuccess());

			ServerStateMsg _serverStateMsg = helper.getServerState();
			System.out.println("Communication Staet : " + _serverStateMsg.isSuccess());
			
			helper.setHost(host);
			helper.setPort(port);
			
			List<FileInfoVo> fileInfo = new ArrayList<FileInfoVo>();
			FileInfoVo tmpInfo = new FileInfoVo(CodeVo.FileState.CREATE.value, "nasFilePath", "dsFilePath");
			// Both lengths are set after construction from the paths: the NAS length counts bytes
			// in the platform default charset and the DS length counts chars, so "nasFilePath"
			// gives 11 and "dsFilePath" gives 10.
			tmpInfo.setNasFilePathLength(tmpInfo.getNasFilePath().getBytes().length);
			tmpInfo.setDsFilePathLength(tmpInfo.getDsFilePath().length());
			fileInfo.add(tmpInfo);
			
			FileInfoMsg _fileInfoMsg = helper.updateFileInfo(fileInfo);
			System.out.println("isSuccess : " + _fileInfoMsg.isSuccess());
			// The local list is replaced by the one in the reply, so each printed row shows the
			// server's state and result for that file.
			fileInfo = _fileInfoMsg.getFileInfoList();
			int fileIndex = 1;
			for (FileInfoVo vo : fileInfo) {
				System.out.println(fileIndex++ + " [File State : " + vo.getFileState() + "][Nas : " + vo.getNasFilePath() + "][File : " + vo.getDsFilePath() + "][Result : " + vo.isResult());
			}
			
			helper.setHost(host);
			helper.setPort(port);
			
			List<FileInfoVo> fileInfoSyncList = new ArrayList<FileInfoVo>();
			FileInfoVo tmpSyncInfo = new FileInfoVo(CodeVo.FileState.CREATE.value, "nasFilePath", "dsFilePath");
			tmpSyncInfo.setNasFilePathLength(tmpSyncInfo.getDsFilePathLength());
			tmpSyncInfo.setDsFilePathLength(tmpSyncInfo.getDsFilePathLength());
			fileInfoSyncList.add(tmpSyncInfo);
			
			FileSyncMsg _fileSyncMsg = helper.updateFileSync();
			System.out.println("isSuccess : " + _fileSyncMsg.isSuccess());
			
			List<DsInfoVo> dsInfoList = new ArrayList<DsInfoVo>();
			// Both entries hold the same host and port, so the loop below sends the code twice to
			// one DS.
			dsInfoList.add(new DsInfoVo(host, port));
			dsInfoList.add(new DsInfoVo(host, port));
			
			boolean result = false;
			for(DsInfoVo dsInfo : dsInfoList) {
				// One helper serves every entry; only its target address changes on each pass.
				helper.setHost(dsInfo.getHost());
				helper.setPort(dsInfo.getPort());
				
				SecurityCodeMsg _securityCodeMsgTest = helper.updateSecurityCode("asdfghjkl");
				// Overwritten on each pass, so after the loop it holds the outcome for the last
				// entry only.
				result = _securityCodeMsgTest.isSuccess();
			}

		}
		catch (Exception e) {
			// Reached on any exception from argument parsing or any request; the stack trace is
			// printed and main returns normally.
			e.printStackTrace();
		}
	}
}
