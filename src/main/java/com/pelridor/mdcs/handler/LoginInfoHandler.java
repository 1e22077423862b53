/*
 * Decodes the login-info reply into LoginInfoVo entries; encode writes nothing and returns null.
 * For a successful status, the body is a 4-byte count followed by records. Each record holds an
 * mdn as a 4-byte length plus UTF-8 bytes, then connection time (long), network type (int) and
 * download throughput (long).
 */
package com.pelridor.mdcs.handler;

import com.pelridor.mdcs.message.BaseMsg;
import com.pelridor.mdcs.message.HeaderMsg;
import com.pelridor.mdcs.message.LoginInfoMsg;
import com.pelridor.mdcs.model.CodeVo;
import com.pelridor.mdcs.model.LoginInfoVo;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelFuture;
import org.jboss.netty.util.CharsetUtil;

public class LoginInfoHandler extends BaseHandler {

	@Override
	public Object decode(HeaderMsg header, ChannelBuffer buffer) {
		LoginInfoMsg msg = new LoginInfoMsg(header);
		// A status other than SUCCESS returns the message with no entries and leaves the body
		// unread.
		if(header.getStatusCode() != CodeVo.StatusCode.SUCCESS.value) {
			return msg;
		}
		
		final int loginCount = buffer.readInt();

		for (int i = 0; i < loginCount; i++) {
			// The inner readInt runs first and gives the byte count for the mdn. An 11-byte mdn
			// makes the record 4 + 11 + 8 + 4 + 8 = 35 bytes.
			String mdn = buffer.readBytes(buffer.readInt()).toString(CharsetUtil.UTF_8);
			long conTime = buffer.readLong();
			int networkType =  buffer.readInt();
			long downloadThroughput = buffer.readLong();

			// The two fields passed as null are not carried in this body.
			msg.addLoginInfo(new LoginInfoVo(mdn, null, null, conTime, CodeVo.NetworkType.fromValue(networkType), downloadThroughput));
		}
		
		return msg;
	}

	@Override
	public ChannelFuture encode(Channel channel, BaseMsg msg) {
		return null;
	}

}
