/*
 * Lets another thread trigger WebApiExecuter.startRecMode; run() returns as soon as the CAMERA
 * request is posted, and any refusal status goes to the stored callback.
 */
package com.draratro.playmemories.mobile.webapi;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Sends startRecMode to the camera from a pool thread.
 */
public final class StartRecModeRunnable implements Runnable {
    public final WebApiExecuter mExecuter;
    public final CallbackHandler mCallback;

    public StartRecModeRunnable(final WebApiExecuter executer, final CallbackHandler callback) {
        mExecuter = executer;
        mCallback = callback;
    }

    @Override
    public final void run() {
        mExecuter.startRecMode(mCallback);
    }
}
