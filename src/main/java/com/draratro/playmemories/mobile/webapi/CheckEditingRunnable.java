/*
 * Carries one checkEditing call as a Runnable: executer and handler are fixed at construction, and
 * run passes the handler on unchanged.
 */
package com.draratro.playmemories.mobile.webapi;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Sends checkEditing to the camera from a pool thread.
 */
public final class CheckEditingRunnable implements Runnable {
    public final WebApiExecuter mExecuter;
    public final CallbackHandler mCallback;

    public CheckEditingRunnable(final int type, final CallbackHandler callback, final WebApiExecuter executer) {
        mCallback = callback;
        mExecuter = executer;
    }

    @Override
    public final void run() {
        mExecuter.checkEditing(mCallback);
    }
}
