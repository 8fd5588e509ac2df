/*
 * Posts WebApiExecuter.stopSuperSlowRecStandby for its callback when run; if no CAMERA client is
 * registered, the worker thread answers the callback with ILLEGAL_STATE instead of sending
 * anything.
 */
package com.draratro.playmemories.mobile.webapi;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Sends stopSuperSlowRecStandby to the camera from a pool thread.
 */
public final class StopSuperSlowRecStandbyTask implements Runnable {
    public final WebApiExecuter mExecuter;
    public final CallbackHandler mCallback;

    public StopSuperSlowRecStandbyTask(final WebApiExecuter executer, final CallbackHandler callback) {
        mExecuter = executer;
        mCallback = callback;
    }

    @Override
    public final void run() {
        mExecuter.stopSuperSlowRecStandby(mCallback);
    }
}
