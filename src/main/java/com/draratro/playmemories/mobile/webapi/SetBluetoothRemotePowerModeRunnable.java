/*
 * Defers one setBluetoothRemotePowerMode call with the string and handler stored at construction;
 * mValue is not final, so its value at run time is the one passed.
 */
package com.draratro.playmemories.mobile.webapi;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Sends setBluetoothRemotePowerMode to the camera from a pool thread.
 */
public final class SetBluetoothRemotePowerModeRunnable implements Runnable {
    public final WebApiExecuter mExecuter;
    public final CallbackHandler mCallback;
    public String mValue;

    public SetBluetoothRemotePowerModeRunnable(final WebApiExecuter executer, final String value, final CallbackHandler callback) {
        mExecuter = executer;
        mValue = value;
        mCallback = callback;
    }

    @Override
    public final void run() {
        mExecuter.setBluetoothRemotePowerMode(mValue, mCallback);
    }
}
