/*
 * Calls WebApiExecuter.getVersions when run; the stored callback must be a VersionHandler, because
 * the executer casts it to that type on the worker thread before asking the CAMERA client.
 */
package com.draratro.playmemories.mobile.webapi;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Sends getVersions to the camera from a pool thread.
 */
public final class WebApiExecuter$1 implements Runnable {
    public final WebApiExecuter mExecuter;
    public final CallbackHandler mCallback;

    public WebApiExecuter$1(final WebApiExecuter executer, final CallbackHandler callback) {
        mExecuter = executer;
        mCallback = callback;
    }

    @Override
    public final void run() {
        mExecuter.getVersions(mCallback);
    }
}
