/*
 * Defers one getContentCount call; the string and the string array stored at construction go to
 * the executer in that order, followed by the handler.
 */
package com.draratro.playmemories.mobile.webapi;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Sends getContentCount to the camera from a pool thread.
 */
public final class GetContentCountTask implements Runnable {
    public final WebApiExecuter mExecuter;
    public final CallbackHandler mCallback;
    /**
     * Not final, so a value changed before run is the one that gets sent.
     */
    public String mValue1;
    public String[] mValue2;

    public GetContentCountTask(final WebApiExecuter executer, final String value1, final String[] value2, final CallbackHandler callback) {
        mExecuter = executer;
        mValue1 = value1;
        mValue2 = value2;
        mCallback = callback;
    }

    @Override
    public final void run() {
        mExecuter.getContentCount(mValue1, mValue2, mCallback);
    }
}
