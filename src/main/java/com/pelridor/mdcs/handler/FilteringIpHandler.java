/*
 * Encodes the filtering-IP update as a 4-byte count of IP sections, each sent as its text form
 * with a 4-byte byte-length prefix. decode reads no body bytes and returns a header-only message.
 */
package com.pelridor.mdcs.handler;

import com.pelridor.mdcs.message.BaseMsg;
import com.pelridor.mdcs.message.FilteringIpMsg;
import com.pelridor.mdcs.message.HeaderMsg;
import com.pelridor.mdcs.model.IPSectionVo;

import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.buffer.ChannelBuffers;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelFuture;
import org.jboss.netty.channel.Channels;

public class FilteringIpHandler extends BaseHandler {

	@Override
	public Object decode(HeaderMsg header, ChannelBuffer buffer) {
		return new FilteringIpMsg(header);
	}

	@Override
	public ChannelFuture encode(Channel channel, BaseMsg msg) {
		FilteringIpMsg filteringIpMsg = (FilteringIpMsg)msg;
		
		ChannelBuffer buffer = ChannelBuffers.dynamicBuffer();
		List<IPSectionVo> ipSectionList = filteringIpMsg.getIpSectionList();
		buffer.writeInt(ipSectionList.size());
		for (IPSectionVo ipSection : ipSectionList) {
			// The text is produced twice, once for the length and once for the bytes, both in the
			// default charset. The two must match; for example, a 9-character ASCII section writes
			// 9 and then 9 bytes.
			buffer.writeInt(ipSection.toString().getBytes().length);
			buffer.writeBytes(ipSection.toString().getBytes());
		}
			
		return Channels.write(channel, buffer);
	}

}
