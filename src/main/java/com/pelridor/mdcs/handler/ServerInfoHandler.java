/*
 * Handles the server-info message. Decoding consumes no body bytes and wraps the header in a
 * ServerInfoMsg. Encoding writes the server ID as a single int into a new dynamic buffer and sends
 * it through the channel, returning the write future.
 */
package com.pelridor.mdcs.handler;

import com.pelridor.mdcs.message.BaseMsg;
import com.pelridor.mdcs.message.HeaderMsg;
import com.pelridor.mdcs.message.ServerInfoMsg;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.buffer.ChannelBuffers;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelFuture;
import org.jboss.netty.channel.Channels;

public class ServerInfoHandler extends BaseHandler {

	@Override
	public Object decode(HeaderMsg header, ChannelBuffer buffer) {
		return new ServerInfoMsg(header);
	}

	@Override
	public ChannelFuture encode(Channel channel, BaseMsg msg) {
		
		ServerInfoMsg serverInfoMsg = (ServerInfoMsg) msg;
		ChannelBuffer buffer = ChannelBuffers.dynamicBuffer();
		buffer.writeInt(serverInfoMsg.getServerID());
		return Channels.write(channel, buffer);
	}

}
