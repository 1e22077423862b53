/*
 * Encodes the request to disconnect a user by network type and mdn. The reply body is not read;
 * decode returns a message holding only the header.
 */
package com.pelridor.mdcs.handler;

import com.pelridor.mdcs.message.BaseMsg;
import com.pelridor.mdcs.message.DisconnectUserMsg;
import com.pelridor.mdcs.message.HeaderMsg;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.buffer.ChannelBuffers;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelFuture;
import org.jboss.netty.channel.Channels;

public class DisconnectUserHandler extends BaseHandler {

	@Override
	public Object decode(HeaderMsg header, ChannelBuffer buffer) {
		return new DisconnectUserMsg(header);
	}

	@Override
	public ChannelFuture encode(Channel channel, BaseMsg msg) {
		DisconnectUserMsg disconnectUserMsg = (DisconnectUserMsg)msg;
		
		ChannelBuffer buffer = ChannelBuffers.dynamicBuffer();
		buffer.writeInt(disconnectUserMsg.getNetworkType());
		// The length comes from getMdnLength, not from the bytes written next. The two must agree,
		// and the bytes use the default charset.
		buffer.writeInt(disconnectUserMsg.getMdnLength());
		buffer.writeBytes(disconnectUserMsg.getMdn().getBytes());
		return Channels.write(channel, buffer);
	}

}
