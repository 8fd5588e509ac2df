/*
 * Picks one of two CAMERA string setters by mType, which is fixed at construction, and forwards
 * mValue and the callback; both target methods only queue the request on the executer's worker
 * thread.
 */
package com.draratro.playmemories.mobile.webapi;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Sends setTvColorSystem (type 0) or setViewAngleMode (type 1) to the camera from a pool thread.
 */
public final class SetValueRunnable implements Runnable {
    public final WebApiExecuter mExecuter;
    public final CallbackHandler mCallback;
    public final int mType;
    public final String mValue;

    public SetValueRunnable(final WebApiExecuter executer, final String value, final CallbackHandler callback, final int type) {
        mExecuter = executer;
        mValue = value;
        mCallback = callback;
        mType = type;
    }

    @Override
    public final void run() {
        // Only 0 selects the first branch; every other value takes the else branch, so for example
        // type 2 or -1 also sends setViewAngleMode.
        if (mType == 0) {
            mExecuter.setTvColorSystem(mValue, mCallback);
        } else {
            mExecuter.setViewAngleMode(mValue, mCallback);
        }
    }
}
