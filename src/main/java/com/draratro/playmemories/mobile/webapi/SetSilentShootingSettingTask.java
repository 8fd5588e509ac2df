/*
 * Pairs a silent-shooting string with an executer and callback; run() calls
 * WebApiExecuter.setSilentShootingSetting, which looks up the CAMERA client on the worker thread
 * and, if the client refuses, reports that status to this same callback.
 */
package com.draratro.playmemories.mobile.webapi;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Sends setSilentShootingSetting to the camera from a pool thread.
 */
public final class SetSilentShootingSettingTask implements Runnable {
    public final WebApiExecuter mExecuter;
    public final CallbackHandler mCallback;
    public String mValue;

    public SetSilentShootingSettingTask(final WebApiExecuter executer, final String value, final CallbackHandler callback, final int type) {
        mExecuter = executer;
        mValue = value;
        mCallback = callback;
    }

    @Override
    public final void run() {
        mExecuter.setSilentShootingSetting(mValue, mCallback);
    }
}
