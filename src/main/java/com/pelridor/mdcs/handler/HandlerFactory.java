/*
 * Picks the body handler for a message ID. A request ID and its matching response ID map to the
 * same handler type.
 */
package com.pelridor.mdcs.handler;

import com.pelridor.mdcs.exception.BadRequestException;
import com.pelridor.mdcs.model.CodeVo;

public class HandlerFactory {

	
	/**
	 * Returns a new handler on each call. No instance is cached or shared.
	 */
	public static BaseHandler createHandler(int messageID) {
		switch (CodeVo.MessageID.fromValue(messageID)) {
		case REQ_UPDATE_SECURITY_CODE:
		case RES_UPDATE_SECURITY_CODE:
			return new SecurityCodeHandler();
		case REQ_GET_LOGIN_INFO:
		case RES_GET_LOGIN_INFO:
			return new LoginInfoHandler();
		case REQ_DISCONNECT_USER:
		case RES_DISCONNECT_USER:
			return new DisconnectUserHandler();
		case REQ_UPDATE_NETWORK_INFO:
		case RES_UPDATE_NETWORK_INFO:
			return new NetworkInfoHandler();
		case REQ_UPDATE_BANDWIDTH:
		case RES_UPDATE_BANDWIDTH:
			return new BandwidthHandler();
		case REQ_UPDATE_FILTERING_IP:
		case RES_UPDATE_FILTERING_IP:
			return new FilteringIpHandler();
		case REQ_UPDATE_SERVER_INFO:
		case RES_UPDATE_SERVER_INFO:
			return new ServerInfoHandler();
		case REQ_GET_SERVER_STATE:
		case RES_GET_SERVER_STATE:
			return new ServerStateHandler();
		case REQ_UPDATE_FILE_INFO:
		case RES_UPDATE_FILE_INFO:
			return new FileInfoHandler();
		case REQ_UPDATE_FILE_SYNC:
		case RES_UPDATE_FILE_SYNC:
			return new FileSyncHandler();
		default :
			// Any ID that maps to none of the cases above ends here with an UNKNOWN_MESSAGE status
			// and the raw ID in the message.
			throw new BadRequestException(CodeVo.StatusCode.UNKNOWN_MESSAGE, "messageID : " + messageID);
		}
	}

}
