/*
 * Keeps only an executer and a callback; run() calls WebApiExecuter.startAudioRec, which queues a
 * CAMERA request and delivers any refusal status to that callback.
 */
package com.draratro.playmemories.mobile.webapi;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Sends startAudioRec to the camera from a pool thread.
 */
public final class StartAudioRecRunnable implements Runnable {
    public final WebApiExecuter mExecuter;
    public final CallbackHandler mCallback;

    public StartAudioRecRunnable(final int type, final CallbackHandler callback, final WebApiExecuter executer) {
        mCallback = callback;
        mExecuter = executer;
    }

    @Override
    public final void run() {
        mExecuter.startAudioRec(mCallback);
    }
}
