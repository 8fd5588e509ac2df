/*
 * Calls WebApiExecuter.getAvailableExposureCompensation when run; the CAMERA request is queued and
 * run() returns at once, and any refusal status goes to the stored callback.
 */
package com.draratro.playmemories.mobile.webapi;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Sends getAvailableExposureCompensation to the camera from a pool thread.
 */
public final class WebApiExecuter$9 implements Runnable {
    public final WebApiExecuter mExecuter;
    public final CallbackHandler mCallback;

    public WebApiExecuter$9(final WebApiExecuter executer, final CallbackHandler callback) {
        mExecuter = executer;
        mCallback = callback;
    }

    @Override
    public final void run() {
        mExecuter.getAvailableExposureCompensation(mCallback);
    }
}
