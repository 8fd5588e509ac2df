/*
 * Starts live view through WebApiExecuter.startLiveview when run, without a size argument; the
 * request is queued on the worker thread and answered through the stored callback.
 */
package com.draratro.playmemories.mobile.webapi;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Sends startLiveview to the camera from a pool thread.
 */
public final class StartLiveviewRunnable implements Runnable {
    public final WebApiExecuter mExecuter;
    public final CallbackHandler mCallback;

    public StartLiveviewRunnable(final WebApiExecuter executer, final CallbackHandler callback) {
        mExecuter = executer;
        mCallback = callback;
    }

    @Override
    public final void run() {
        mExecuter.startLiveview(mCallback);
    }
}
