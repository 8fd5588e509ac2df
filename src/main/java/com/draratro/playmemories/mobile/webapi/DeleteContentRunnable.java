/*
 * Defers one deleteContent call, with the string array and handler given at construction, until
 * some thread runs it.
 */
package com.draratro.playmemories.mobile.webapi;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Sends deleteContent to the camera from a pool thread.
 */
public final class DeleteContentRunnable implements Runnable {
    public final WebApiExecuter mExecuter;
    public final CallbackHandler mCallback;
    /**
     * Kept by reference and not final, so changes to the array before run are what deleteContent
     * receives.
     */
    public String[] mValue;

    public DeleteContentRunnable(final WebApiExecuter executer, final String[] value, final CallbackHandler callback, final int type) {
        mExecuter = executer;
        mValue = value;
        mCallback = callback;
    }

    @Override
    public final void run() {
        mExecuter.deleteContent(mValue, mCallback);
    }
}
