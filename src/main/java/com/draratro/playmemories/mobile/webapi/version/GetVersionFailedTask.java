/*
 * Delivers the stored version-check error to the waiting callback, then clears the callback so it
 * fires at most once.
 */
package com.draratro.playmemories.mobile.webapi.version;


public final class GetVersionFailedTask implements Runnable
{
    public final WebApiVersion version;
    
    public GetVersionFailedTask(final WebApiVersion version) {
        this.version = version;
    }
    
    @Override
    public final void run() {
        if (!this.version.mIsDestoyed && this.version.mCallback != null) {
            this.version.mCallback.getVersionFailed(this.version.mError);
            this.version.mCallback = null;
        }
    }
}
