/*
 * Captures the executer and handler at construction and, when run, makes exactly one
 * actSuperSlowRecRecording call with that handler; the thread is whichever one runs the task.
 */
package com.draratro.playmemories.mobile.webapi;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Sends actSuperSlowRecRecording to the camera from a pool thread.
 */
public final class ActSuperSlowRecRecordingTask implements Runnable {
    public final WebApiExecuter mExecuter;
    public final CallbackHandler mCallback;

    public ActSuperSlowRecRecordingTask(final WebApiExecuter executer, final CallbackHandler callback) {
        mExecuter = executer;
        mCallback = callback;
    }

    @Override
    public final void run() {
        mExecuter.actSuperSlowRecRecording(mCallback);
    }
}
