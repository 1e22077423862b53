/*
 * Checks client-side protocol rules without any DS process: how MDCSClient fails when nothing
 * listens on a port and when a listener never answers, how HandlerFactory maps message IDs, and
 * how CodeVo looks up unknown values and request-to-response IDs. Both network tests send the same
 * server-state request built by request().
 */
package com.pelridor.mdcs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.pelridor.mdcs.client.MDCSClient;
import com.pelridor.mdcs.exception.BadRequestException;
import com.pelridor.mdcs.handler.FileInfoHandler;
import com.pelridor.mdcs.handler.HandlerFactory;
import com.pelridor.mdcs.message.ServerStateMsg;
import com.pelridor.mdcs.model.CodeVo;
import com.pelridor.mdcs.util.DsConnectHelper;

import java.net.ConnectException;
import java.net.InetAddress;
import java.net.ServerSocket;

import org.jboss.netty.handler.timeout.TimeoutException;
import org.junit.Test;

public class ProtocolRulesTest {

	private ServerStateMsg request() {
		return new ServerStateMsg(new DsConnectHelper().createHeader(CodeVo.MessageID.REQ_GET_SERVER_STATE));
	}

	@Test(expected = ConnectException.class)
	public void connectExceptionWhereNothingListens() throws Exception {
		// Binding port 0 takes a free port, and closing it at once leaves a port where nothing
		// listens, so the connect is refused rather than timed out.
		ServerSocket closed = new ServerSocket(0);
		closed.close();
		new MDCSClient("127.0.0.1", closed.getLocalPort(), 1000).command(request());
	}

	@Test(expected = TimeoutException.class)
	public void timeoutWhereAListenerNeverAnswers() throws Exception {
		// The OS completes the TCP handshake into this socket's backlog even though accept is
		// never called, so the connect succeeds and only the wait for a reply, bounded by the
		// constructor's third argument of 300, can end the call.
		ServerSocket silent = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
		try {
			new MDCSClient("127.0.0.1", silent.getLocalPort(), 300).command(request());
		} finally {
			silent.close();
		}
	}

	@Test
	public void handlerFactoryServesBothIdsOfAPairAndRefusesAnUnknownOne() {
		// The request ID 1091 and its reply ID 1092 are both expected to give the same handler
		// type.
		assertTrue(HandlerFactory.createHandler(1091) instanceof FileInfoHandler);
		assertTrue(HandlerFactory.createHandler(1092) instanceof FileInfoHandler);
		try {
			HandlerFactory.createHandler(99);
			fail();
		} catch (BadRequestException e) {
			assertEquals(CodeVo.StatusCode.UNKNOWN_MESSAGE, e.getStatusCode());
			assertEquals("messageID : 99", e.getMessage());
		}
	}

	@Test
	public void codeVoFallbacksAndResponseIds() {
		// An unknown status value is expected to fall back to UNKNOWN_ERROR, while an unknown
		// network type or file state gives null, so callers must check those two for null.
		assertEquals(CodeVo.StatusCode.UNKNOWN_ERROR, CodeVo.StatusCode.fromValue(500));
		assertEquals(CodeVo.StatusCode.NOT_FOUND_DATA, CodeVo.StatusCode.fromValue(100));
		assertEquals(CodeVo.MessageID.UNKNOWN_MESSAGE, CodeVo.MessageID.fromValue(99));
		assertNull(CodeVo.NetworkType.fromValue(4));
		assertNull(CodeVo.FileState.fromValue((byte) 'X'));
		// A request ID maps to the next number (1101 to 1102, matching DsStandIn's reply of
		// messageID + 1), a response ID maps to itself, and an ID outside the table gives 0.
		assertEquals(1102, CodeVo.MessageID.ReqMessageIDToResMessageID(1101));
		assertEquals(1102, CodeVo.MessageID.ReqMessageIDToResMessageID(1102));
		assertEquals(0, CodeVo.MessageID.ReqMessageIDToResMessageID(99));
	}
}
