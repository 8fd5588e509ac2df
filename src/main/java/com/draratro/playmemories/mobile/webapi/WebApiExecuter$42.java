/*
 * Holds a shoot-mode string and callback for WebApiExecuter.setShootMode; run() reads the string
 * from mValue at that point, and the queued CAMERA request then captures it.
 */
package com.draratro.playmemories.mobile.webapi;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Sends setShootMode to the camera from a pool thread.
 */
public final class WebApiExecuter$42 implements Runnable {
    public final WebApiExecuter mExecuter;
    public final CallbackHandler mCallback;
    public String mValue;

    public WebApiExecuter$42(final WebApiExecuter executer, final String value, final CallbackHandler callback) {
        mExecuter = executer;
        mValue = value;
        mCallback = callback;
    }

    @Override
    public final void run() {
        mExecuter.setShootMode(mValue, mCallback);
    }
}
