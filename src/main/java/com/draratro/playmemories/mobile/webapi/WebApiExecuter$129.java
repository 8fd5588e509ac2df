/*
 * Calls WebApiExecuter.stopEditingMode when run; the executer casts the stored callback to
 * StopEditingModeCallback and the AV_CONTENT client to AvcontentClient on the worker thread.
 */
package com.draratro.playmemories.mobile.webapi;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Sends stopEditingMode to the camera from a pool thread.
 */
public final class WebApiExecuter$129 implements Runnable {
    public final WebApiExecuter mExecuter;
    public final CallbackHandler mCallback;

    public WebApiExecuter$129(final WebApiExecuter executer, final CallbackHandler callback) {
        mExecuter = executer;
        mCallback = callback;
    }

    @Override
    public final void run() {
        mExecuter.stopEditingMode(mCallback);
    }
}
