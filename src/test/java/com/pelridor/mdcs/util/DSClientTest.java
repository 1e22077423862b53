/*
 * Runs DSClient against two DsStandIn processes, started fresh for each test: ds1 holds two logins
 * and ds2 holds none. Checks how results from several DS servers are gathered into ResultCondition
 * counts and lists, into per-DS objects, into per-mdn disconnect results and into boolean answers.
 * An unreachable server is a port that was bound and then closed.
 */
package com.pelridor.mdcs.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.pelridor.mdcs.StandIn;
import com.pelridor.mdcs.model.CodeVo;
import com.pelridor.mdcs.model.DsInfoVo;
import com.pelridor.mdcs.model.FileInfoVo;
import com.pelridor.mdcs.model.LoginInfoVo;
import com.pelridor.mdcs.model.UserMdn;

import java.io.File;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DSClientTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private StandIn ds1;
	private StandIn ds2;

	@Before
	public void start() throws Exception {
		// Login lines give the mdn, the network type and the download throughput; both of ds1's
		// logins use type 1.
		ds1 = new StandIn(folder.getRoot(), "01000000000 1 1200\n01012345678 1 800\n");
		ds2 = new StandIn(folder.getRoot(), "");
	}

	@After
	public void stop() {
		ds1.close();
		ds2.close();
	}

	@Test
	public void everyDsIsCountedInTheResultCondition() throws Exception {
		DsInfoVo first = new DsInfoVo("127.0.0.1", ds1.port);
		DsInfoVo second = new DsInfoVo("127.0.0.1", ds2.port);
		// A security code update needs no logins, so ds2 succeeds too, and the success list is
		// expected in input order.
		ResultCondition result = new DSClient(Arrays.asList(first, second)).updateSecurityCode("asdfghjkl");
		assertTrue(result.isSuccess());
		assertEquals(2, result.getSuccessCount());
		assertEquals(Arrays.asList(first, second), result.getSuccessDsInfoList());
		assertTrue(ds1.printed("security code 'asdfghjkl' -> status 0"));
		assertTrue(ds2.printed("security code 'asdfghjkl' -> status 0"));
	}

	@Test
	public void aDsThatCannotBeReachedIsAFailure() throws Exception {
		ServerSocket closed = new ServerSocket(0);
		closed.close();
		DsInfoVo down = new DsInfoVo("127.0.0.1", closed.getLocalPort());
		// It is preset to true, yet the test expects it in the fail list, so the failed call's
		// outcome must replace the stale state.
		down.setResultState(true);
		ResultCondition result = new DSClient(Arrays.asList(new DsInfoVo("127.0.0.1", ds1.port), down)).updateBandWidth(30, 10, 100);
		assertFalse(result.isSuccess());
		assertEquals(1, result.getSuccessCount());
		assertEquals(1, result.getFailCount());
		assertSame(down, result.getFailDsInfoList().get(0));
		assertEquals(2, result.getDsInfoList().size());

		DSClient downFirst = new DSClient(Arrays.asList(down, new DsInfoVo("127.0.0.1", ds1.port)));
		// With the unreachable DS listed first, both boolean calls are expected to give false even
		// though ds1 answers.
		assertFalse(downFirst.updateServerInfo(7));
		assertFalse(downFirst.serverState());
	}

	@Test
	public void loginInfoListsTheLoginsOfEveryDs() {
		List<LoginInfoVo> logins = new DSClient(Arrays.asList(new DsInfoVo("127.0.0.1", ds1.port), new DsInfoVo("127.0.0.1", ds2.port))).loginInfo();
		assertEquals(2, logins.size());
		// ds2 adds no logins, so index 1 is expected to be ds1's second login, in file order.
		assertEquals("01012345678", logins.get(1).getMdn());
	}

	@Test
	public void disconnectUserListGivesEachMdnItsResult() throws Exception {
		// The second mdn is held by no server and is built with true, yet its result is expected
		// to be false. The other two are ds1 logins of type 1, which DsStandIn drops only when mdn
		// and type both match.
		List<UserMdn> mdns = Arrays.asList(new UserMdn("01000000000"), new UserMdn("01099999999", true), new UserMdn("01012345678"));
		DSClient client = new DSClient(Arrays.asList(new DsInfoVo("127.0.0.1", ds1.port), new DsInfoVo("127.0.0.1", ds2.port)));
		client.disConnectUser(mdns, CodeVo.NetworkType.WIFI.value);
		assertTrue(mdns.get(0).isResultState());
		assertFalse(mdns.get(1).isResultState());
		assertTrue(mdns.get(2).isResultState());

		// The new ds2 holds 01000000000, which ds1 dropped above; reassigning the field lets stop
		// close the new process.
		ds2.close();
		ds2 = new StandIn(folder.getRoot(), "01000000000 1 1200\n");
		ServerSocket closed = new ServerSocket(0);
		closed.close();
		client.setDsInfoList(Arrays.asList(new DsInfoVo("127.0.0.1", ds2.port), new DsInfoVo("127.0.0.1", ds1.port), new DsInfoVo("127.0.0.1", closed.getLocalPort())));
		// The first call is expected true through ds2 alone, since ds1 answers not found and the
		// closed port fails. The repeat is expected false because no DS holds the login any more.
		assertTrue(client.disConnectUser("01000000000", CodeVo.NetworkType.WIFI.value));
		assertFalse(client.disConnectUser("01000000000", CodeVo.NetworkType.WIFI.value));
	}

	@Test
	public void fileSyncPutsTheListOnTheDsInfo() throws Exception {
		File nas = folder.newFile("nas.txt");
		String ds = folder.getRoot() + "/ds.txt";
		DsInfoVo dsInfo = new DsInfoVo("127.0.0.1", ds1.port);
		DSClient client = new DSClient(dsInfo);
		assertTrue(client.updateFileInfo(Arrays.asList(new FileInfoVo(CodeVo.FileState.CREATE.value, nas.getPath(), ds))).isSuccess());
		// Deleting the copy outside DsStandIn leaves it in DsStandIn's record of created files, so
		// the sync copies it again and the file reappears.
		new File(ds).delete();

		ResultCondition result = client.updateFileSync();
		assertTrue(result.isSuccess());
		@SuppressWarnings("unchecked")
		List<FileInfoVo> synced = (List<FileInfoVo>) dsInfo.getObject();
		assertEquals(1, synced.size());
		assertEquals(nas.getPath(), synced.get(0).getNasFilePath());
		assertEquals(ds, synced.get(0).getDsFilePath());
		assertTrue(synced.get(0).isResult());
		assertTrue(new File(ds).exists());
	}

	@Test
	public void resultConditionSplitsSuccessAndFailure() {
		DsInfoVo ok = new DsInfoVo("a", 1);
		ok.setResultState(true);
		DsInfoVo failed = new DsInfoVo("b", 2);
		// Built from DsInfoVo flags alone, with no network call.
		ResultCondition result = new ResultCondition(Arrays.asList(failed, ok));
		assertEquals(Arrays.asList(ok), result.getSuccessDsInfoList());
		assertEquals(Arrays.asList(failed), result.getFailDsInfoList());
		assertEquals(1, result.getFailCount());
		assertFalse(result.isSuccess());

		// A null list is expected to give zero counts and still count as success, as is the
		// no-argument constructor.
		ResultCondition none = new ResultCondition(null);
		assertEquals(0, none.getSuccessCount() + none.getFailCount());
		assertTrue(none.isSuccess());
		assertTrue(new ResultCondition().isSuccess());
	}
}
