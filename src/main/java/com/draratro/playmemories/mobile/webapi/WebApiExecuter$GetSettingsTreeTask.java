/*
 * Calls WebApiExecuter.getSettingsTree when run, which targets the SYSTEM client, not CAMERA; if
 * no SYSTEM client is present, the callback receives ILLEGAL_STATE from the worker thread.
 */
package com.draratro.playmemories.mobile.webapi;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Sends getSettingsTree to the camera from a pool thread.
 */
public final class WebApiExecuter$GetSettingsTreeTask implements Runnable {
    public final WebApiExecuter mExecuter;
    public final CallbackHandler mCallback;

    public WebApiExecuter$GetSettingsTreeTask(final WebApiExecuter executer, final CallbackHandler callback) {
        mExecuter = executer;
        mCallback = callback;
    }

    @Override
    public final void run() {
        mExecuter.getSettingsTree(mCallback);
    }
}
