/*
 * Defers one getContentList call: the string, the two ints and the string array are passed
 * positionally as stored, then the handler.
 */
package com.draratro.playmemories.mobile.webapi;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Sends getContentList to the camera from a pool thread.
 */
public final class GetContentListTask implements Runnable {
    public final WebApiExecuter mExecuter;
    public final CallbackHandler mCallback;
    /**
     * Not final; whatever these four fields hold when run executes is what the executer receives.
     */
    public String mValue1;
    public int mValue2;
    public int mValue3;
    public String[] mValue4;

    public GetContentListTask(final WebApiExecuter executer, final String value1, final int value2, final int value3, final String[] value4, final CallbackHandler callback) {
        mExecuter = executer;
        mValue1 = value1;
        mValue2 = value2;
        mValue3 = value3;
        mValue4 = value4;
        mCallback = callback;
    }

    @Override
    public final void run() {
        mExecuter.getContentList(mValue1, mValue2, mValue3, mValue4, mCallback);
    }
}
