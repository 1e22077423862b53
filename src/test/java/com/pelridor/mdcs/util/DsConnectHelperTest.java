/*
 * Sends each request type through DsConnectHelper to one DsStandIn process with two logins,
 * started for each test. Checks the decoded reply, or, for a setting the reply does not echo, the
 * line DsStandIn prints after answering. DsStandIn answers one request per connection and then
 * closes it, so every helper call here must open its own connection.
 */
package com.pelridor.mdcs.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelridor.mdcs.StandIn;
import com.pelridor.mdcs.message.FileInfoMsg;
import com.pelridor.mdcs.message.LoginInfoMsg;
import com.pelridor.mdcs.message.SecurityCodeMsg;
import com.pelridor.mdcs.message.ServerStateMsg;
import com.pelridor.mdcs.model.CodeVo;
import com.pelridor.mdcs.model.FileInfoVo;
import com.pelridor.mdcs.model.IPSectionVo;
import com.pelridor.mdcs.model.LoginInfoVo;
import com.pelridor.mdcs.model.NetworkInfoVo;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DsConnectHelperTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private StandIn ds;
	private DsConnectHelper helper;

	@Before
	public void start() throws Exception {
		// The first login has type 1 and throughput 1200; the second has type 2 and throughput
		// 800.
		ds = new StandIn(folder.getRoot(), "01000000000 1 1200\n01012345678 2 800\n");
		helper = new DsConnectHelper("127.0.0.1", ds.port, 5000);
	}

	@After
	public void stop() {
		ds.close();
	}

	@Test
	public void securityCodeIsTakenAndAnEmptyOneRefused() {
		assertTrue(helper.updateSecurityCode("asdfghjkl").isSuccess());
		// DsStandIn refuses an empty code with status 208 and an empty body, and the test expects
		// that status in the reply header.
		SecurityCodeMsg empty = helper.updateSecurityCode("");
		assertFalse(empty.isSuccess());
		assertEquals(CodeVo.StatusCode.INVALID_PARAMETER.value, empty.getHeader().getStatusCode());
	}

	@Test
	public void loginInfoListsEveryLogin() {
		LoginInfoMsg msg = helper.getLoginInfo();
		assertTrue(msg.isSuccess());
		assertEquals(2, msg.getLoginInfoList().size());
		LoginInfoVo login = msg.getLoginInfoList().get(1);
		assertEquals("01012345678", login.getMdn());
		// Type 2 from the logins text is expected to decode as A3G, and the connection time, set
		// when DsStandIn starts, is positive.
		assertEquals(CodeVo.NetworkType.A3G, login.getNetworkType());
		assertEquals(800L, login.getDownloadThroughput());
		assertTrue(login.getConnectionTime() > 0);
	}

	@Test
	public void disconnectUserDropsTheLogin() {
		assertTrue(helper.disconnectUser(CodeVo.NetworkType.WIFI.value, "01000000000").isSuccess());
		// Only the login with a matching mdn and type 1 is dropped, which leaves the other login
		// first and alone.
		assertEquals("01012345678", helper.getLoginInfo().getLoginInfoList().get(0).getMdn());
		assertEquals(1, helper.getLoginInfo().getLoginInfoList().size());
	}

	@Test
	public void networkInfoIsSent() throws Exception {
		ArrayList<NetworkInfoVo> list = new ArrayList<NetworkInfoVo>();
		list.add(new NetworkInfoVo(CodeVo.NetworkType.WIFI.value, true, 10));
		list.add(new NetworkInfoVo(CodeVo.NetworkType.LTE.value, false, 0));
		assertTrue(helper.updateNetworkInfo(list).isSuccess());
		// DsStandIn prints each entry's type, its state byte as a character, and its count, so
		// true is expected to be sent as 'Y' and false as 'N'.
		assertTrue(ds.printed("network info [1 Y 10] [3 N 0] -> status 0"));
	}

	@Test
	public void bandwidthIsSent() throws Exception {
		// 5000000000 is above the int range, so the total bandwidth must be sent as an 8-byte
		// long.
		assertTrue(helper.updateBandwidth(30, 10, 5000000000L).isSuccess());
		assertTrue(ds.printed("bandwidth 30 10 5000000000 -> status 0"));
	}

	@Test
	public void filteringIpIsSent() throws Exception {
		List<IPSectionVo> list = Arrays.asList(new IPSectionVo("192.168.62.1"), new IPSectionVo("10.1.5.9", "10.2.5.1"));
		assertTrue(helper.updateFilteringIP(list).isSuccess());
		// Each section is sent as its begin-end string, so a single address appears twice.
		assertTrue(ds.printed("filtering ip [192.168.62.1-192.168.62.1, 10.1.5.9-10.2.5.1] -> status 0"));
	}

	@Test
	public void serverInfoIsSent() throws Exception {
		assertTrue(helper.updateServerInfo(7).isSuccess());
		assertTrue(ds.printed("server info 7 -> status 0"));
	}

	@Test
	public void serverStateCarriesTheThroughput() {
		ServerStateMsg msg = helper.getServerState();
		assertTrue(msg.isSuccess());
		// DsStandIn sums every login's throughput: 1200 + 800 = 2000. The body is that one long, 8
		// bytes, and the header length and the length the message read must agree.
		assertEquals(2000L, msg.getTotalDownloadThroughput());
		assertEquals(msg.getHeader().getBodyLength(), msg.getResponseBodyLength());
	}

	@Test
	public void fileInfoGivesAResultForEachFile() throws Exception {
		File nas = folder.newFile("nas.txt");
		Files.write(nas.toPath(), "content".getBytes());
		// The non-ASCII name has more UTF-8 bytes than characters, so the path comes back intact
		// only if both ends use byte-length prefixes.
		File ds1 = new File(folder.getRoot(), "ds1-파일.txt");
		List<FileInfoVo> list = new ArrayList<FileInfoVo>();
		list.add(new FileInfoVo(CodeVo.FileState.CREATE.value, nas.getPath(), ds1.getPath()));
		list.add(new FileInfoVo(CodeVo.FileState.CREATE.value, nas.getPath() + ".missing", folder.getRoot() + "/ds2.txt"));
		// The second copy fails on a missing source and the third delete fails on a file that was
		// never made, so the results are true, false, false, and all three are listed in request
		// order.
		list.add(new FileInfoVo(CodeVo.FileState.DELETE.value, nas.getPath(), folder.getRoot() + "/ds3.txt"));
		FileInfoMsg msg = helper.updateFileInfo(list);
		assertTrue(msg.isSuccess());
		assertEquals(3, msg.getFileInfoList().size());
		assertEquals(ds1.getPath(), msg.getFileInfoList().get(0).getDsFilePath());
		assertEquals(CodeVo.FileState.DELETE.value, msg.getFileInfoList().get(2).getFileState());
		boolean[] results = { msg.getFileInfoList().get(0).isResult(), msg.getFileInfoList().get(1).isResult(), msg.getFileInfoList().get(2).isResult() };
		assertArrayEquals(new boolean[] { true, false, false }, results);
		assertEquals("content", new String(Files.readAllBytes(ds1.toPath())));

		// Deleting the copy is expected to succeed and remove the file from disk.
		FileInfoMsg delete = helper.updateFileInfo(Arrays.asList(new FileInfoVo(CodeVo.FileState.DELETE.value, nas.getPath(), ds1.getPath())));
		assertTrue(delete.getFileInfoList().get(0).isResult());
		assertFalse(ds1.exists());
	}
}
