/*
 * Writes the bandwidth update body and decodes its reply. The body is a 16-byte block: two 4-byte
 * ints followed by an 8-byte long. decode reads no body bytes and returns a message holding only
 * the header.
 */
package com.pelridor.mdcs.handler;

import com.pelridor.mdcs.message.BandwidthMsg;
import com.pelridor.mdcs.message.BaseMsg;
import com.pelridor.mdcs.message.HeaderMsg;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.buffer.ChannelBuffers;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelFuture;
import org.jboss.netty.channel.Channels;

public class BandwidthHandler extends BaseHandler {

	@Override
	public Object decode(HeaderMsg header, ChannelBuffer buffer) {
		return new BandwidthMsg(header);
	}

	@Override
	public ChannelFuture encode(Channel channel, BaseMsg msg) {
		BandwidthMsg bandwidthMsg = (BandwidthMsg)msg;
		
		ChannelBuffer buffer = ChannelBuffers.dynamicBuffer();
		buffer.writeInt(bandwidthMsg.getMaxSessionIdleTime());
		buffer.writeInt(bandwidthMsg.getMaxSessionBandwidth());
		buffer.writeLong(bandwidthMsg.getMaxTotalBandwidth());
		return Channels.write(channel, buffer);
	}

}
