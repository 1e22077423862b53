/*
 * Decodes incoming replies with Netty's ReplayingDecoder. It reads the common header, picks a body
 * decoder by message ID, and returns the decoded object upstream. It also keeps that object in
 * result and raises complete, so a caller holding this handler can poll for it. With no checkpoint
 * set, a short buffer makes the decoder replay decode from the start, so the header and body are
 * read again in full until enough bytes have arrived.
 */
package com.pelridor.mdcs.handler;

import com.pelridor.mdcs.message.HeaderMsg;

import java.util.concurrent.atomic.AtomicBoolean;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.ExceptionEvent;
import org.jboss.netty.handler.codec.replay.ReplayingDecoder;
import org.jboss.netty.handler.codec.replay.VoidEnum;
import org.jboss.netty.logging.InternalLogger;
import org.jboss.netty.logging.InternalLoggerFactory;

public class ResponseDecoderHandler extends ReplayingDecoder<VoidEnum> {

	private static final InternalLogger logger = InternalLoggerFactory.getInstance(ResponseDecoderHandler.class.getName());
	/**
	 * Shared with callers through getComplete and setComplete; nothing in this class sets it back
	 * to false.
	 */
	AtomicBoolean complete = new AtomicBoolean(false);
	Object result;
	
	@Override
	protected Object decode(ChannelHandlerContext ctx, Channel channel,
			ChannelBuffer buffer, VoidEnum type) throws Exception {
		
		CommonHeaderHandler headerHandler = new CommonHeaderHandler();
		HeaderMsg header = headerHandler.decode(buffer);
		
		BaseHandler handler = HandlerFactory.createHandler(header.getMessageID());
		result = handler.decode(header, buffer);
		
		// Reached only after the header and body were both read without a replay, so a partial
		// message never raises the flag.
		complete.set(true);
		
		return result;
	}

	public AtomicBoolean getComplete() {
		return complete;
	}

	public void setComplete(AtomicBoolean complete) {
		this.complete = complete;
	}

	public Object getResult() {
		return result;
	}

	public void setResult(Object result) {
		this.result = result;
	}

	@Override
	public void exceptionCaught(ChannelHandlerContext ctx, ExceptionEvent e)
			throws Exception {
		// Logs only the cause's message text, then lets the default handling pass the event on.
		logger.error("MDCS Error : " + e.getCause().getMessage());
		super.exceptionCaught(ctx, e);
	}
	
}
