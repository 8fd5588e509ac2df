/*
 * Queues WebApiExecuter.getAvailableSelfTimer for the stored callback when run; the request goes
 * to the CAMERA client, and run() itself returns right after posting it.
 */
package com.draratro.playmemories.mobile.webapi;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Sends getAvailableSelfTimer to the camera from a pool thread.
 */
public final class WebApiExecuter$10 implements Runnable {
    public final WebApiExecuter mExecuter;
    public final CallbackHandler mCallback;

    public WebApiExecuter$10(final WebApiExecuter executer, final CallbackHandler callback) {
        mExecuter = executer;
        mCallback = callback;
    }

    @Override
    public final void run() {
        mExecuter.getAvailableSelfTimer(mCallback);
    }
}
