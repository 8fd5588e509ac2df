/*
 * Base for location sources: callers start one with a callback, then stop it.
 */
package com.draratro.playmemories.mobile.location;

public abstract class AbstractLocationReceiver {
    public abstract void start(ILocationReceiverCallback iLocationReceiverCallback);

    public abstract void stop();
}
