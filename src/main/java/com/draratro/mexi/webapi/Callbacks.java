/*
 * Extends CallbackHandler with the transport side of a request: reading incoming headers, the
 * remote address, the URI and the timeout, and writing outgoing headers, a status or a raw
 * payload, plus registering an EventEmitter.
 */
package com.draratro.mexi.webapi;

import com.draratro.mexi.support.EventEmitter;

public abstract interface Callbacks extends CallbackHandler
{
  public abstract String getIncomingHeader(String key);

  public abstract String getRemoteAddress();

  public abstract int getTimeoutTime();

  public abstract String getURI();

  public abstract void handleStatus(int statusCode, String statusMessage);

  public abstract void sendRaw(String payload);

  public abstract void setOnEvent(EventEmitter emitter);

  public abstract void setOutgoingHeader(String key, String value);
}
