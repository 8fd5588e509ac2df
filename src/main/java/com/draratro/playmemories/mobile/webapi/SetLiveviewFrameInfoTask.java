/*
 * Bundles a boolean with an executer and callback so run() can hand them to
 * WebApiExecuter.setLiveviewFrameInfo, which only queues the request on the worker thread; mValue
 * is read inside run(), so assigning it beforehand changes what is sent.
 */
package com.draratro.playmemories.mobile.webapi;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Sends setLiveviewFrameInfo to the camera from a pool thread.
 */
public final class SetLiveviewFrameInfoTask implements Runnable {
    public final WebApiExecuter mExecuter;
    public final CallbackHandler mCallback;
    public boolean mValue;

    public SetLiveviewFrameInfoTask(final WebApiExecuter executer, final boolean value, final CallbackHandler callback) {
        mExecuter = executer;
        mValue = value;
        mCallback = callback;
    }

    @Override
    public final void run() {
        mExecuter.setLiveviewFrameInfo(mValue, mCallback);
    }
}
