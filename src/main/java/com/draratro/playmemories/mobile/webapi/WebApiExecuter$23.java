/*
 * Calls WebApiExecuter.startIntervalStillRec when run, queuing the CAMERA request on the worker
 * thread; if a WebApiExecuter$24 is posted later, this start executes before that stop.
 */
package com.draratro.playmemories.mobile.webapi;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Sends startIntervalStillRec to the camera from a pool thread.
 */
public final class WebApiExecuter$23 implements Runnable {
    public final WebApiExecuter mExecuter;
    public final CallbackHandler mCallback;

    public WebApiExecuter$23(final WebApiExecuter executer, final CallbackHandler callback) {
        mExecuter = executer;
        mCallback = callback;
    }

    @Override
    public final void run() {
        mExecuter.startIntervalStillRec(mCallback);
    }
}
