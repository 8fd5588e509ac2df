/*
 * Carries one getCheckedResult call as a Runnable; run makes just that call, handing over the
 * handler given at construction.
 */
package com.draratro.playmemories.mobile.webapi;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Sends getCheckedResult to the camera from a pool thread.
 */
public final class GetCheckedResultRunnable implements Runnable {
    public final WebApiExecuter mExecuter;
    public final CallbackHandler mCallback;

    public GetCheckedResultRunnable(final int type, final CallbackHandler callback, final WebApiExecuter executer) {
        mCallback = callback;
        mExecuter = executer;
    }

    @Override
    public final void run() {
        mExecuter.getCheckedResult(mCallback);
    }
}
