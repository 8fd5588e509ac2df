/*
 * Calls WebApiExecuter.startContShooting when run; the CAMERA request is queued on the worker
 * thread, so run() returns at once and results reach the stored callback.
 */
package com.draratro.playmemories.mobile.webapi;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Sends startContShooting to the camera from a pool thread.
 */
public final class WebApiExecuter$StartContShootingTask implements Runnable {
    public final WebApiExecuter mExecuter;
    public final CallbackHandler mCallback;

    public WebApiExecuter$StartContShootingTask(final WebApiExecuter executer, final CallbackHandler callback) {
        mExecuter = executer;
        mCallback = callback;
    }

    @Override
    public final void run() {
        mExecuter.startContShooting(mCallback);
    }
}
