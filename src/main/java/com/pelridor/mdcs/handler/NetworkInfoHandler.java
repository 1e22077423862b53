/*
 * Encodes the network-information update. The body is a 4-byte count followed by 9-byte records:
 * network type int, a state byte, and maximum concurrent users int. decode reads no body bytes and
 * returns a header-only message.
 */
package com.pelridor.mdcs.handler;

import com.pelridor.mdcs.message.BaseMsg;
import com.pelridor.mdcs.message.HeaderMsg;
import com.pelridor.mdcs.message.NetworkInfoMsg;
import com.pelridor.mdcs.model.NetworkInfoVo;

import java.util.ArrayList;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.buffer.ChannelBuffers;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelFuture;
import org.jboss.netty.channel.Channels;

public class NetworkInfoHandler extends BaseHandler {

	@Override
	public Object decode(HeaderMsg header, ChannelBuffer buffer) {
		return new NetworkInfoMsg(header);
	}

	@Override
	public ChannelFuture encode(Channel channel, BaseMsg msg) {
		NetworkInfoMsg networkInfoMsg = (NetworkInfoMsg)msg;
		
		ChannelBuffer buffer = ChannelBuffers.dynamicBuffer();
		ArrayList<NetworkInfoVo> networkTypeInfoList = networkInfoMsg.getNetworkTypeInfoList();
		// The count is written first, so two entries give a body of 4 + 2 × 9 = 22 bytes.
		buffer.writeInt(networkTypeInfoList.size());
		for (NetworkInfoVo networkInfo : networkTypeInfoList) {
			buffer.writeInt(networkInfo.getNetworktype());
			// State is sent as the ASCII byte 'Y' when true and 'N' when false.
			buffer.writeByte(networkInfo.isState() ? 'Y' : 'N');
			buffer.writeInt(networkInfo.getMaxConcurrentUser());
		}
		return Channels.write(channel, buffer);
	}

}
