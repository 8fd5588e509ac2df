/*
 * Wraps one actShiftFocalPosition request as a Runnable for a thread pool: the constructor stores
 * the position text and the callback, and run hands both unchanged to the executer.
 */
package com.draratro.playmemories.mobile.webapi;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Sends actShiftFocalPosition to the camera from a pool thread.
 */
public final class WebApiShiftFocalPositionTask implements Runnable {
    public final WebApiExecuter mExecuter;
    public final CallbackHandler mCallback;
    public String mValue;

    public WebApiShiftFocalPositionTask(final WebApiExecuter executer, final String value, final CallbackHandler callback) {
        mExecuter = executer;
        mValue = value;
        mCallback = callback;
    }

    @Override
    public final void run() {
        mExecuter.actShiftFocalPosition(mValue, mCallback);
    }
}
