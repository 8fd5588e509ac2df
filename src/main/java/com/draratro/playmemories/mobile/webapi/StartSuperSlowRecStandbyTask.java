/*
 * Holds the executer and callback that WebApiExecuter.startSuperSlowRecStandby needs; run() only
 * posts the CAMERA request, so when a StopSuperSlowRecStandbyTask is posted after it, the start
 * executes first.
 */
package com.draratro.playmemories.mobile.webapi;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Sends startSuperSlowRecStandby to the camera from a pool thread.
 */
public final class StartSuperSlowRecStandbyTask implements Runnable {
    public final WebApiExecuter mExecuter;
    public final CallbackHandler mCallback;

    public StartSuperSlowRecStandbyTask(final WebApiExecuter executer, final CallbackHandler callback) {
        mExecuter = executer;
        mCallback = callback;
    }

    @Override
    public final void run() {
        mExecuter.startSuperSlowRecStandby(mCallback);
    }
}
