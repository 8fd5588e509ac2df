/*
 * Counterpart of StartAudioRecRunnable: run() calls WebApiExecuter.stopAudioRec, which queues a
 * CAMERA request behind every request already posted, so a stop posted after a start executes
 * after it.
 */
package com.draratro.playmemories.mobile.webapi;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Sends stopAudioRec to the camera from a pool thread.
 */
public final class StopAudioRecRunnable implements Runnable {
    public final WebApiExecuter mExecuter;
    public final CallbackHandler mCallback;

    public StopAudioRecRunnable(final int type, final CallbackHandler callback, final WebApiExecuter executer) {
        mCallback = callback;
        mExecuter = executer;
    }

    @Override
    public final void run() {
        mExecuter.stopAudioRec(mCallback);
    }
}
