/*
 * Defers one setContShootingMode call with the string and handler given at construction; mValue is
 * not final, so the value it holds at run time is sent.
 */
package com.draratro.playmemories.mobile.webapi;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Sends setContShootingMode to the camera from a pool thread.
 */
public final class SetContShootingModeTask implements Runnable {
    public final WebApiExecuter mExecuter;
    public final CallbackHandler mCallback;
    public String mValue;

    public SetContShootingModeTask(final WebApiExecuter executer, final String value, final CallbackHandler callback, final int type) {
        mExecuter = executer;
        mValue = value;
        mCallback = callback;
    }

    @Override
    public final void run() {
        mExecuter.setContShootingMode(mValue, mCallback);
    }
}
