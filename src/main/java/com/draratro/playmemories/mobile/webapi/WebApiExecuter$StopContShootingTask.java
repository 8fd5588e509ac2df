/*
 * Calls WebApiExecuter.stopContShooting when run; if no CAMERA client is registered, the worker
 * thread reports ILLEGAL_STATE to the stored callback instead of reaching the camera.
 */
package com.draratro.playmemories.mobile.webapi;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Sends stopContShooting to the camera from a pool thread.
 */
public final class WebApiExecuter$StopContShootingTask implements Runnable {
    public final WebApiExecuter mExecuter;
    public final CallbackHandler mCallback;

    public WebApiExecuter$StopContShootingTask(final WebApiExecuter executer, final CallbackHandler callback) {
        mExecuter = executer;
        mCallback = callback;
    }

    @Override
    public final void run() {
        mExecuter.stopContShooting(mCallback);
    }
}
