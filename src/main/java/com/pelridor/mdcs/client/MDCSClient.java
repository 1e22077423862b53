/*
 * Sends one message to a server over a blocking Netty 3 socket and waits for the decoded reply.
 * Each call to command builds its own channel factory, encoder and decoder, so calls share no
 * connection state. The request passes through the encoder on write. The reply is read by polling
 * the decoder's completion flag until it is set or the time limit passes. On success and on
 * timeout, command closes the channel and then releases the factory, in that order.
 */
package com.pelridor.mdcs.client;

import com.pelridor.mdcs.handler.RequestEncoderHandler;
import com.pelridor.mdcs.handler.ResponseDecoderHandler;
import com.pelridor.mdcs.message.BaseMsg;

import java.net.ConnectException;
import java.net.InetSocketAddress;

import org.jboss.netty.bootstrap.ClientBootstrap;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelFuture;
import org.jboss.netty.channel.ChannelPipeline;
import org.jboss.netty.channel.socket.oio.OioClientSocketChannelFactory;
import org.jboss.netty.handler.timeout.TimeoutException;

public class MDCSClient {

	private String host;
	private int port;
	/**
	 * Total milliseconds command allows, measured from before the connection is opened. The
	 * two-argument constructor sets it to 3000.
	 */
	int timeoutms;
	
	public MDCSClient(String host, int port) {
		this(host, port, 3000);
	}
	
	public MDCSClient(String host, int port, int timeoutms) {
		this.host = host;
		this.port = port;
		this.timeoutms = timeoutms;
	}

	public<T extends BaseMsg> T command(T msg) throws ConnectException, InterruptedException {
		// Taken before connecting, so connection time counts against the limit as well as the wait
		// for the reply.
		long startTime = System.currentTimeMillis();
		OioClientSocketChannelFactory clientChannelFactory = new OioClientSocketChannelFactory();

		RequestEncoderHandler encoder = new RequestEncoderHandler();
		ResponseDecoderHandler decoder = new ResponseDecoderHandler();

		Channel channel = connect(clientChannelFactory, encoder, decoder);
		channel.write(msg);
		
		// Polls once per millisecond. The decoder sets the flag when a full reply has been
		// decoded, and get() is read again on each pass.
		while (!decoder.getComplete().get()) {
			if (startTime + timeoutms < System.currentTimeMillis()) {
				close(channel);
				release(clientChannelFactory);
				// Netty's TimeoutException is unchecked, so it leaves command without being
				// declared.
				throw new TimeoutException("Read Response Timeout");
			}
			Thread.sleep(1);
		}
		
		// The cast is unchecked. The caller must pass a message of the type the decoder yields for
		// the reply, or a ClassCastException appears where the result is used.
		@SuppressWarnings("unchecked")
		T result = (T)decoder.getResult();
		
		// The channel is closed and its close awaited before the factory's threads are released.
		close(channel);
		release(clientChannelFactory);

		return result;
	}

	private Channel connect(OioClientSocketChannelFactory clientChannelFactory, RequestEncoderHandler encoder,
			ResponseDecoderHandler decoder) throws ConnectException {
		ClientBootstrap clientBootstrap = new ClientBootstrap(clientChannelFactory);
		// A linger time of zero makes close reset the TCP connection at once instead of waiting to
		// flush unsent data.
		clientBootstrap.setOption("soLinger", 0);

		ChannelPipeline pipeline = clientBootstrap.getPipeline();
		// The encoder is added ahead of the decoder, so outgoing messages are encoded before
		// writing and incoming bytes are decoded into the result.
		pipeline.addLast("EncoderHandler", encoder);
		pipeline.addLast("DecoderHandler", decoder);

		ChannelFuture future = clientBootstrap.connect(new InetSocketAddress(host, port));
		
		// The future is not awaited; the channel is checked for a connection right away.
		Channel channel = future.getChannel();
		if(!channel.isConnected()) {
			// Releases the factory before throwing, because command never receives a channel to
			// clean up on this path.
			release(clientChannelFactory);
			throw new ConnectException();
		}
		
		return channel;
	}

	private void close(Channel channel) {
		channel.close();
		// Blocks, ignoring interrupts, until the close completes.
		channel.getCloseFuture().awaitUninterruptibly();
	}

	private void release(OioClientSocketChannelFactory clientChannelFactory) {
		// Frees the thread pool behind this per-call factory. After this call the factory cannot
		// open channels.
		clientChannelFactory.releaseExternalResources();
	}

}
