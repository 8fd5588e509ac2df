/*
 * Queues one of two executer calls, chosen by the type fixed at construction; both calls receive
 * the same handler unchanged.
 */
package com.draratro.playmemories.mobile.webapi;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Sends stopLiveview (type 0) or cancelEditing (type 1) to the camera from a pool thread.
 */
public final class CancelEditingRunnable implements Runnable {
    public final WebApiExecuter mExecuter;
    public final CallbackHandler mCallback;
    public final int mType;

    public CancelEditingRunnable(final int type, final CallbackHandler callback, final WebApiExecuter executer) {
        mType = type;
        mCallback = callback;
        mExecuter = executer;
    }

    @Override
    public final void run() {
        // Type 0 selects stopLiveview; any other value, for example 1 or 2, selects cancelEditing.
        if (mType == 0) {
            mExecuter.stopLiveview(mCallback);
        } else {
            mExecuter.cancelEditing(mCallback);
        }
    }
}
