/*
 * Runs WebApiExecuter.terminateApp, which is routed to the APP_CONTROL client rather than CAMERA;
 * an executer without that client answers the stored callback with ILLEGAL_STATE.
 */
package com.draratro.playmemories.mobile.webapi;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Sends terminateApp to the camera from a pool thread.
 */
public final class TerminateAppRunnable implements Runnable {
    public final WebApiExecuter mExecuter;
    public final CallbackHandler mCallback;

    public TerminateAppRunnable(final WebApiExecuter executer, final CallbackHandler callback) {
        mExecuter = executer;
        mCallback = callback;
    }

    @Override
    public final void run() {
        mExecuter.terminateApp(mCallback);
    }
}
