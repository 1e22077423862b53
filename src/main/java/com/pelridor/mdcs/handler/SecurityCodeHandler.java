/*
 * Handles the security-code message body. Decoding reads no body bytes and returns a message
 * holding only the header. Encoding writes the code length as an int, followed by the code's
 * bytes.
 */
package com.pelridor.mdcs.handler;

import com.pelridor.mdcs.message.BaseMsg;
import com.pelridor.mdcs.message.HeaderMsg;
import com.pelridor.mdcs.message.SecurityCodeMsg;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.buffer.ChannelBuffers;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelFuture;
import org.jboss.netty.channel.Channels;

public class SecurityCodeHandler extends BaseHandler {

	@Override
	public Object decode(HeaderMsg header, ChannelBuffer buffer) {
		
		return new SecurityCodeMsg(header);
	}

	@Override
	public ChannelFuture encode(Channel channel, BaseMsg msg) {
		
		SecurityCodeMsg securityCodeMsg = (SecurityCodeMsg) msg;
		ChannelBuffer buffer = ChannelBuffers.dynamicBuffer();
		buffer.writeInt(securityCodeMsg.getSecurityCodeLength());
		// getBytes uses the platform charset; the length written above is the stored field, not
		// recounted from these bytes.
		buffer.writeBytes(securityCodeMsg.getSecurityCode().getBytes());
		return Channels.write(channel, buffer);
	}

}
