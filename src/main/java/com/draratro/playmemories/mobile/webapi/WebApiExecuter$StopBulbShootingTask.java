/*
 * Calls WebApiExecuter.stopBulbShooting when run; the stop is queued behind earlier posts, so it
 * cannot overtake a bulb start that was posted before it.
 */
package com.draratro.playmemories.mobile.webapi;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Sends stopBulbShooting to the camera from a pool thread.
 */
public final class WebApiExecuter$StopBulbShootingTask implements Runnable {
    public final WebApiExecuter mExecuter;
    public final CallbackHandler mCallback;

    public WebApiExecuter$StopBulbShootingTask(final WebApiExecuter executer, final CallbackHandler callback) {
        mExecuter = executer;
        mCallback = callback;
    }

    @Override
    public final void run() {
        mExecuter.stopBulbShooting(mCallback);
    }
}
