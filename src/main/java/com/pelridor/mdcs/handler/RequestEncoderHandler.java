/*
 * Encodes outgoing messages in a Netty 3 downstream pipeline. For each BaseMsg it first writes the
 * common header with the event's future, then asks the handler chosen by the header's message ID
 * to write the body on the channel. Any other message is passed down unchanged.
 */
package com.pelridor.mdcs.handler;

import com.pelridor.mdcs.message.BaseMsg;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.Channels;
import org.jboss.netty.channel.MessageEvent;
import org.jboss.netty.channel.SimpleChannelDownstreamHandler;

public class RequestEncoderHandler extends SimpleChannelDownstreamHandler {
	
	@Override
	public void writeRequested(ChannelHandlerContext ctx, MessageEvent e)
			throws Exception {
		
		// A null message is dropped here and is not passed further down the pipeline.
		if (e.getMessage() == null) {
			return;
		}
		
		if (e.getMessage() instanceof BaseMsg) {
			BaseMsg msg = (BaseMsg) e.getMessage();
			
			CommonHeaderHandler headerHandler = new CommonHeaderHandler();
			ChannelBuffer header = headerHandler.encode(msg.getHeader());
			Channels.write(ctx, e.getFuture(), header);
			
			// The shown body handlers write with Channels.write on the whole channel, so their
			// buffer comes back through this handler as a non-BaseMsg and takes the else branch.
			BaseHandler handler = HandlerFactory.createHandler(msg.getHeader().getMessageID());
			handler.encode(e.getChannel(), msg);
		}
		else {
			super.writeRequested(ctx, e);
		}
	}

}
