/*
 * Calls WebApiExecuter.startBulbShooting when run; if a WebApiExecuter$StopBulbShootingTask is
 * posted after it, the worker thread executes this start before that stop.
 */
package com.draratro.playmemories.mobile.webapi;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Sends startBulbShooting to the camera from a pool thread.
 */
public final class WebApiExecuter$StartBulbShootingTask implements Runnable {
    public final WebApiExecuter mExecuter;
    public final CallbackHandler mCallback;

    public WebApiExecuter$StartBulbShootingTask(final WebApiExecuter executer, final CallbackHandler callback) {
        mExecuter = executer;
        mCallback = callback;
    }

    @Override
    public final void run() {
        mExecuter.startBulbShooting(mCallback);
    }
}
