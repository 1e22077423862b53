/*
 * Contract for message-body handlers: decode turns a parsed header plus its body buffer into a
 * message object, and encode writes a message's body to a channel.
 */
package com.pelridor.mdcs.handler;

import com.pelridor.mdcs.exception.CommonException;
import com.pelridor.mdcs.message.BaseMsg;
import com.pelridor.mdcs.message.HeaderMsg;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelFuture;

public abstract class BaseHandler {
	public abstract Object decode(HeaderMsg header, ChannelBuffer buffer) throws CommonException;
	public abstract ChannelFuture encode(Channel channel, BaseMsg msg) throws CommonException;
}
