/*
 * Reports a finished version check to the waiting callback, then clears the callback so it fires
 * at most once.
 */
package com.draratro.playmemories.mobile.webapi.version;


public final class GetVersionSucceededTask implements Runnable
{
    /**
     * False when no shared API version or no supported app major version was found; true once
     * support is confirmed.
     */
    public final boolean supported;
    public final WebApiVersion version;
    
    public GetVersionSucceededTask(final WebApiVersion version, final boolean supported) {
        this.version = version;
        this.supported = supported;
    }
    
    @Override
    public final void run() {
        if (!this.version.mIsDestoyed && this.version.mCallback != null) {
            this.version.mCallback.getVersionSucceeded(this.supported);
            this.version.mCallback = null;
        }
    }
}
