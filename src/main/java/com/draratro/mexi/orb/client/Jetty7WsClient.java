/*
 * Connects a client to a WebSocket endpoint through Jetty 7 and passes connection events and text
 * frames to the base class's onOpen, onClosed and onMessage. open copies any pre-open cookies into
 * the Jetty client, then connects on a new thread. close and sendMessage also run on their own
 * threads, so callers get a result before the network work finishes. The live connection sits in
 * mConnection, which the event handler sets on open and clears on close; while it is null, sends
 * and closes do nothing.
 */
package com.draratro.mexi.orb.client;

import com.draratro.mexi.webapi.Status;

import java.io.IOException;
import java.net.HttpCookie;
import java.net.URI;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.eclipse.jetty.websocket.WebSocket;
import org.eclipse.jetty.websocket.WebSocketClient;
import org.eclipse.jetty.websocket.WebSocketClientFactory;

class Jetty7WsClient extends AbstractWebSocketClient {

	static final String TAG = Jetty7WsClient.class.getSimpleName();

	final URI mEndpoint;
	int mConnectTimeout;

	final WebSocketClient mClient;
	WebSocket.Connection mConnection = null;

	private static WebSocketClientFactory sFactory = null;

	/**
	 * Creates and starts one factory the first time it is needed; the lock stops two threads from
	 * starting two factories. If start fails, sFactory stays null, so the next call tries again.
	 */
	private static synchronized WebSocketClientFactory sharedFactory() {
		if (sFactory == null) {
			final WebSocketClientFactory factory = new WebSocketClientFactory();
			try {
				factory.start();
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
			sFactory = factory;
		}
		return sFactory;
	}

	Jetty7WsClient(
			final InternalConnectionHandler connection,
			URI endpoint, int timeout, OrbSharedInfo sharedInfo) {
		super(connection, sharedInfo);
		this.mEndpoint = endpoint;
		this.mConnectTimeout = timeout;

		// One shared factory, started once before first use, creates every client.
		WebSocketClientFactory factory = sharedFactory();
		mClient = factory.newWebSocketClient();
	}

	@Override
	public int open(ReceivedMethodHandler handler) {
		return open(null, handler);
	}

	@Override
	public int open(List preOpenCookies, ReceivedMethodHandler handler) {
		super.open(handler);
		if (preOpenCookies == null || preOpenCookies.size() == 0) {
			OrbLogger.log(TAG, "open without cookie", mEndpoint.getHost());
		} else {
			OrbLogger.log(
					TAG, "open with " + preOpenCookies.size() + " cookie(s)", mEndpoint.getHost());
			// Each cookie is put into the client's cookie map by name; a second cookie with the
			// same name replaces the first one's value.
			final Map temp = mClient.getCookies();
			for (Object ck : preOpenCookies) {
				HttpCookie cookie = (HttpCookie) ck;
				temp.put(cookie.getName(), cookie.getValue());
			}
		}
		final Thread t = new Thread() {
			@Override
			public void run() {
				OrbLogger.log(TAG, "OpenConnectionTimeout", String.valueOf(mConnectTimeout) + "[msec]");
				try {
					// Blocks for up to mConnectTimeout milliseconds. All three failure types are
					// reported through onClosed, so the handler sees a closed connection, not an
					// exception.
					mClient.open(mEndpoint, eventHandler, mConnectTimeout, TimeUnit.MILLISECONDS);
				} catch (InterruptedException e) {
					OrbLogger.log(TAG, "Open: InterruptedException");
					onClosed();
				} catch (TimeoutException e) {
					OrbLogger.log(TAG, "Open: TimeoutException");
					onClosed();
				} catch (IOException e) {
					OrbLogger.log(TAG, "Open: IOException");
					onClosed();
				}
			}
		};
		t.start();
		// Returns OK before the connection attempt has finished.
		return Status.OK.toInt();
	}

	@Override
	public void close() {
		OrbLogger.log(TAG, "close");
		super.close();

		final Thread t = new Thread() {
			@Override
			public void run() {
				if (mConnection != null) {
					mConnection.close();
				}
			}
		};
		t.start();
	}

	@Override
	Status sendMessage(final int id, final String body) {
		OrbLogger.log(TAG, "sendMessage: " + id);

		final Thread t = new Thread() {
			@Override
			public void run() {
				if (mConnection != null) {
					try {
						mConnection.sendMessage(body);
					} catch (IOException e) {
						// Builds an error reply that carries the request id, for example id 7
						// gives {"id":7,"error":[6,"Illegal State"]}. It is passed to onMessage as
						// if it came from the server, so the caller waiting for that id gets an
						// answer.
						final String error =
								"{\"id\":" + id + ",\"error\":[6,\"Illegal State\"]}";
						Jetty7WsClient.this.onMessage(error);
					}
				}
			}
		};
		t.start();
		return Status.OK;
	}

	@Override
	public void setConnectTimeout(int timeout) {
		// Only open calls made after this use the new value.
		this.mConnectTimeout = timeout;
	}

	final WebSocket.OnTextMessage eventHandler = new WebSocket.OnTextMessage() {

		@Override
		public void onOpen(WebSocket.Connection connection) {
			OrbLogger.verboseLog(TAG, "onOpen");
			// Stored before the base class is notified, so a send started from onOpen finds the
			// connection.
			mConnection = connection;
			Jetty7WsClient.this.onOpen();
		}

		@Override
		public void onClose(int closeCode, String message) {
			OrbLogger.verboseLog(TAG, "onClose");
			mConnection = null;
			Jetty7WsClient.this.onClosed();
		}

		@Override
		public void onMessage(String data) {
			OrbLogger.verboseLog(TAG, "onMessage", data);
			Jetty7WsClient.this.onMessage(data);
		}
	};

}
