/*
 * Reads and writes the common header that comes before every body. The header holds
 * PROTOCOL_VERSION_LENGTH bytes of version text, then message ID, status code and network type as
 * 4-byte ints, then body length as an 8-byte long. That makes PROTOCOL_VERSION_LENGTH plus 20
 * bytes in all.
 */
package com.pelridor.mdcs.handler;

import com.pelridor.mdcs.message.HeaderMsg;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.buffer.ChannelBuffers;
import org.jboss.netty.util.CharsetUtil;

public class CommonHeaderHandler {

	public HeaderMsg decode(ChannelBuffer buffer) {
		HeaderMsg header = new HeaderMsg();
        header.setProtocolVersion(buffer.readBytes(HeaderMsg.PROTOCOL_VERSION_LENGTH).toString(CharsetUtil.UTF_8));
        header.setMessageID(buffer.readInt());
        header.setStatusCode(buffer.readInt());
        header.setNetworkType(buffer.readInt());
        header.setBodyLength(buffer.readLong());
        return header;
	}
	
	public ChannelBuffer encode(HeaderMsg header) {
        ChannelBuffer buffer = ChannelBuffers.dynamicBuffer();
        // Uses the platform default charset with no padding. The version must encode to exactly
        // PROTOCOL_VERSION_LENGTH bytes, or decode reads the fields after it from the wrong
        // offsets.
        buffer.writeBytes(header.getProtocolVersion().getBytes());
        buffer.writeInt(header.getMessageID());
        buffer.writeInt(header.getStatusCode());
        buffer.writeInt(header.getNetworkType());
        buffer.writeLong(header.getBodyLength());
        return buffer;
	}

}
