/*
 * Decodes the server-state reply, reading its one long throughput value only when the header
 * status is SUCCESS; encoding writes nothing and returns null.
 */
package com.pelridor.mdcs.handler;

import com.pelridor.mdcs.message.BaseMsg;
import com.pelridor.mdcs.message.HeaderMsg;
import com.pelridor.mdcs.message.ServerStateMsg;
import com.pelridor.mdcs.model.CodeVo;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelFuture;

public class ServerStateHandler extends BaseHandler {
	
	@Override
	public Object decode(HeaderMsg header, ChannelBuffer buffer) {
		
		ServerStateMsg msg = new ServerStateMsg(header);
		
		// On any other status no body bytes are consumed, so the message keeps throughput 0.
		if (header.getStatusCode() != CodeVo.StatusCode.SUCCESS.value) {
			return msg;
		}
		
		msg.setTotalDownloadThroughput(buffer.readLong());
		return msg;
	}

	@Override
	public ChannelFuture encode(Channel channel, BaseMsg msg) {
		return null;
	}

}
