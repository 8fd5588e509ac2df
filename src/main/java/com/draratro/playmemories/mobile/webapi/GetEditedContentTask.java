/*
 * Carries one getEditedContent call as a Runnable, with the executer and handler fixed at
 * construction; each run repeats the call.
 */
package com.draratro.playmemories.mobile.webapi;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Sends getEditedContent to the camera from a pool thread.
 */
public final class GetEditedContentTask implements Runnable {
    public final WebApiExecuter mExecuter;
    public final CallbackHandler mCallback;

    public GetEditedContentTask(final WebApiExecuter executer, final CallbackHandler callback) {
        mExecuter = executer;
        mCallback = callback;
    }

    @Override
    public final void run() {
        mExecuter.getEditedContent(mCallback);
    }
}
