/*
 * Wraps a tracking-focus string for WebApiExecuter.setTrackingFocus; running it only enqueues the
 * CAMERA request, so the requests execute in the order their run() calls post them, and each
 * answer goes to its own callback.
 */
package com.draratro.playmemories.mobile.webapi;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Sends setTrackingFocus to the camera from a pool thread.
 */
public final class SetTrackingFocusRunnable implements Runnable {
    public final WebApiExecuter mExecuter;
    public final CallbackHandler mCallback;
    public String mValue;

    public SetTrackingFocusRunnable(final WebApiExecuter executer, final String value, final CallbackHandler callback) {
        mExecuter = executer;
        mValue = value;
        mCallback = callback;
    }

    @Override
    public final void run() {
        mExecuter.setTrackingFocus(mValue, mCallback);
    }
}
