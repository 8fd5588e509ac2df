/*
 * Holds the executer and handler and, when run, calls cancelSuperSlowRecRecording once with that
 * handler; running the same task twice makes the call twice.
 */
package com.draratro.playmemories.mobile.webapi;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Sends cancelSuperSlowRecRecording to the camera from a pool thread.
 */
public final class CancelSuperSlowRecRecordingTask implements Runnable {
    public final WebApiExecuter mExecuter;
    public final CallbackHandler mCallback;

    public CancelSuperSlowRecRecordingTask(final WebApiExecuter executer, final CallbackHandler callback) {
        mExecuter = executer;
        mCallback = callback;
    }

    @Override
    public final void run() {
        mExecuter.cancelSuperSlowRecRecording(mCallback);
    }
}
