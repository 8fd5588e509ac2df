/*
 * Calls WebApiExecuter.startStreaming when run; the callback must be a StartStreamingCallback,
 * since the executer casts it before calling the AvcontentClient on the worker thread.
 */
package com.draratro.playmemories.mobile.webapi;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Sends startStreaming to the camera from a pool thread.
 */
public final class WebApiExecuter$36 implements Runnable {
    public final WebApiExecuter mExecuter;
    public final CallbackHandler mCallback;

    public WebApiExecuter$36(final int type, final CallbackHandler callback, final WebApiExecuter executer) {
        mCallback = callback;
        mExecuter = executer;
    }

    @Override
    public final void run() {
        mExecuter.startStreaming(mCallback);
    }
}
