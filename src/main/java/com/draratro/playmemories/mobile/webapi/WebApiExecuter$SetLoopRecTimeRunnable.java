/*
 * Carries an int loop-recording time and a callback; run() forwards the current mValue to
 * WebApiExecuter.setLoopRecTime, which queues it for the CAMERA client and returns without
 * waiting.
 */
package com.draratro.playmemories.mobile.webapi;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Sends setLoopRecTime to the camera from a pool thread.
 */
public final class WebApiExecuter$SetLoopRecTimeRunnable implements Runnable {
    public final WebApiExecuter mExecuter;
    public final CallbackHandler mCallback;
    public int mValue;

    public WebApiExecuter$SetLoopRecTimeRunnable(final int value, final CallbackHandler callback, final WebApiExecuter executer) {
        mValue = value;
        mCallback = callback;
        mExecuter = executer;
    }

    @Override
    public final void run() {
        mExecuter.setLoopRecTime(mValue, mCallback);
    }
}
