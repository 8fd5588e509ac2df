/*
 * Carries an int self-timer delay with its callback; run() passes the value it reads from mValue
 * at that moment to WebApiExecuter.setSelfTimer, which sends it to the CAMERA client.
 */
package com.draratro.playmemories.mobile.webapi;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Sends setSelfTimer to the camera from a pool thread.
 */
public final class WebApiExecuter$11 implements Runnable {
    public final WebApiExecuter mExecuter;
    public final CallbackHandler mCallback;
    public int mValue;

    public WebApiExecuter$11(final int value, final CallbackHandler callback, final WebApiExecuter executer) {
        mValue = value;
        mCallback = callback;
        mExecuter = executer;
    }

    @Override
    public final void run() {
        mExecuter.setSelfTimer(mValue, mCallback);
    }
}
