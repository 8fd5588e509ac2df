package com.draratro.mexi.orb.client;

import com.draratro.mexi.support.EventEmitter;
import com.draratro.mexi.webapi.Callbacks;

/**
 * Header, address, URI, raw-send and event methods always throw UnsupportedOperationException.
 * They are final, so subclasses cannot turn them back on.
 */
public abstract class DefaultCallbacks implements Callbacks {

	/**
	 * Stays 0 until setDefaultTimeout is called.
	 */
	private int timeoutMSec = 0;

	/**
	 * Package-private, so only code in this package can set the value that getTimeoutTime reports.
	 */
	void setDefaultTimeout(int timeoutMSec) {
		this.timeoutMSec = timeoutMSec;
	}

	// --- public api of {@link Callbacks}

	public int getTimeoutTime() {
		return timeoutMSec;
	}

	/**
	 * This method is not supported.
	 */
	public final String getIncomingHeader(String key) {
		throw new UnsupportedOperationException();
	}

	/**
	 * This method is not supported.
	 */
	public final void setOutgoingHeader(String key, String value) {
		throw new UnsupportedOperationException();
	}

	/**
	 * This method is not supported.
	 */
	public final String getRemoteAddress() {
		throw new UnsupportedOperationException();
	}

	/**
	 * This method is not supported.
	 */
	public final String getURI() {
		throw new UnsupportedOperationException();
	}

	/**
	 * This method is not supported.
	 */
	public final void sendRaw(String payload) {
		throw new UnsupportedOperationException();
	}

	/**
	 * This method is not supported.
	 */
	public final void setOnEvent(EventEmitter emitter) {
		throw new UnsupportedOperationException();
	}

}
