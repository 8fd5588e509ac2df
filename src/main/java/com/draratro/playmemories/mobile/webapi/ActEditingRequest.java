/*
 * Wraps a single actEditing call on the given executer as a Runnable, so the caller can queue it;
 * when run, it passes the handler given at construction straight on.
 */
package com.draratro.playmemories.mobile.webapi;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Sends actEditing to the camera from a pool thread.
 */
public final class ActEditingRequest implements Runnable {
    public final WebApiExecuter mExecuter;
    public final CallbackHandler mCallback;

    public ActEditingRequest(final int type, final CallbackHandler callback, final WebApiExecuter executer) {
        mCallback = callback;
        mExecuter = executer;
    }

    @Override
    public final void run() {
        mExecuter.actEditing(mCallback);
    }
}
