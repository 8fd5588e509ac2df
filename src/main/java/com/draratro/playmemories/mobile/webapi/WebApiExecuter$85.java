/*
 * Calls WebApiExecuter.actHalfPressShutter when run; a WebApiExecuter$86 posted afterwards is
 * handled after it, because the worker thread runs posted requests one at a time.
 */
package com.draratro.playmemories.mobile.webapi;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Sends actHalfPressShutter to the camera from a pool thread.
 */
public final class WebApiExecuter$85 implements Runnable {
    public final WebApiExecuter mExecuter;
    public final CallbackHandler mCallback;

    public WebApiExecuter$85(final WebApiExecuter executer, final CallbackHandler callback) {
        mExecuter = executer;
        mCallback = callback;
    }

    @Override
    public final void run() {
        mExecuter.actHalfPressShutter(mCallback);
    }
}
